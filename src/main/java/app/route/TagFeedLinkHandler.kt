/*
 * Starts TagDetailActivity for "tagFeed" links, copying tag_id and type from the query as strings.
 * It returns null because the screen is already started.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.TagDetailActivity
import router.RouteHandler

class TagFeedLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(context, TagDetailActivity::class.java)
        // Neither value is checked, so a link without tag_id still opens the screen with a null
        // id.
        intent.putExtra("tag_id", uri.getQueryParameter("tag_id"))
        intent.putExtra("type", uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }
}
