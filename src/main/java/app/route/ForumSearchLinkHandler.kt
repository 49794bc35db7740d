/*
 * Routes "forumsearch" links by the configured search type. Type 2 starts PowerfulSearchActivity
 * with the link's keyword, and type 3 opens the configured search URL. Any other type hands the
 * whole link, with its bundle, to ExternalRouteHub. The first two branches start their screen here
 * and return null, so the caller gets an intent to launch only in the fallback case.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.powerfusearch.activity.PowerfulSearchActivity
import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator
import config.AppConfigManager
import router.RouteHandler
import dispatch.ExternalRouteHub

class ForumSearchLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The keyword is taken as it is and may be null if the link has none.
        if (AppConfigManager.getInstance().getSearchType() == 2) {
            val intent = Intent(context, PowerfulSearchActivity::class.java)
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
            return null
        } else if (AppConfigManager.getInstance().getSearchType() == 3) {
            ActivityNavigator.openLink(context,
                AppConfigManager.getInstance().getSearchUrl(),
                false)
            return null
        }
        return ExternalRouteHub.createIntent(context, url, bundle)
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "forumsearch" == host
    }
}
