/*
 * Handles "joinForum" links by starting JoinBoardActivity with the link's uid, but only when uid
 * is present and non-empty; otherwise nothing opens.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.My.JoinBoardActivity
import router.RouteHandler

class JoinForumLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        // Null is returned in both cases, because any screen has already been started here and the
        // caller must not launch another.
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "joinForum" == host
    }
}
