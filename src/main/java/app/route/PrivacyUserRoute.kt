/*
 * Opens the anonymous profile screen for the privacyuser host, copying username, avatar and gender
 * from the query.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.My.AnonymousPersonHomeActivity
import router.RouteHandler

public class PrivacyUserRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "privacyuser"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // All three values are read straight from the query with no login check, and the screen is
        // started here before null is returned.
        intent.putExtra("username", "" + uri.getQueryParameter("username"))
        intent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        // The screen reads gender as an int under "genear"; a missing or non-numeric value gives 0.
        intent.putExtra("genear", uri.getQueryParameter("gender")?.toIntOrNull() ?: 0)
        context.startActivity(intent)
        return null
    }
}
