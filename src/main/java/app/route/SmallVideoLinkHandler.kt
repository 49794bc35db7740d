/*
 * Starts VideoDetailActivity for "smallvideos" links after closing any instance already open. It
 * passes mode, target type, target id and relate id from the query, with defaults 3, 0, 0 and 0
 * for missing or empty values. The whole build sits in one try block, so a failure leaves no
 * screen started; null is returned either way.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.Pai.VideoDetailActivity
import com.wangjing.utilslibrary.AppContextHolder
import router.RouteHandler

class SmallVideoLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        try {
            // Closing the existing VideoDetailActivity first means the new one replaces it rather
            // than stacking on top.
            AppContextHolder.finishActivity(VideoDetailActivity::class.java)
            val intent = Intent(context, VideoDetailActivity::class.java)
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                // Integer.parseInt throws on a non-numeric mode, target_type or relate_id, and the
                // catch then skips startActivity, so mode=abc opens nothing.
                intent.putExtra("mode",
                    uri.getQueryParameter("mode")?.let { Integer.parseInt(it) })
            } else {
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                intent.putExtra("first_target_type",
                    uri.getQueryParameter("target_type")?.let { Integer.parseInt(it) })
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // first_target_id is put as the raw String when present and as the Int 0
                // otherwise.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                intent.putExtra("first_relate_id",
                    uri.getQueryParameter("relate_id")?.let { Integer.parseInt(it) })
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            // The cursor always starts at "0"; scenario is passed as given and is null if absent.
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "smallvideos" == host
    }
}
