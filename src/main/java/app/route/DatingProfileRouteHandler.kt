/*
 * Routes the "meetprofile" host to the dating home screen, passing on the uid query parameter of
 * the url as the "user_id" extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.DatingHomeActivity
import router.RouteHandler

class DatingProfileRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uid: String? = Uri.parse(url).getQueryParameter("uid")
        return Intent(context, DatingHomeActivity::class.java).apply {
            // When the url has no uid, uid is null and the concatenation yields the text "null",
            // so the extra is never a null String.
            putExtra("user_id", "" + uid)
        }
    }
}
