/*
 * Maps "hot_games" links to a CloudGameActivity intent, which is returned for the caller to start.
 * The intent carries history fixed at 0 and a show_type derived from the link's type parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.pangolin.CloudGameActivity
import router.RouteHandler

class HotGamesLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        var type = "0"
        try {
            // A missing type throws on !! and keeps "0"; an empty type maps to 1, and a
            // non-numeric one to 0.
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // show_type is always put as an Int, so the receiving screen never sees the raw string;
        // for example, type=2 gives 2.
        intent.putExtra("show_type", if (!TextUtils.isEmpty(type)) (type.toIntOrNull() ?: 0) else 1)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "hot_games" == host
    }
}
