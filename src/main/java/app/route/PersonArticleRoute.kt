/*
 * Opens PersonArticleActivity for the contentWorks host, using the uid query parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.My.PersonArticleActivity
import router.RouteHandler

public class PersonArticleRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "contentWorks"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid starts nothing. Otherwise the uid is passed on as a String extra,
        // so ?uid=7 gives "7".
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
