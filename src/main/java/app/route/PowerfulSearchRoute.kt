/*
 * Chooses the search destination for the powerfulsearch host from the configured search type.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumSearchActivity
import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator
import config.AppConfigManager
import dispatch.ExternalRouteHub
import router.RouteHandler

public class PowerfulSearchRoute : RouteHandler() {

    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Type 1 starts ForumSearchActivity, and type 3 opens the configured search URL through
        // ActivityNavigator.openLink. Any other value, such as 2, falls back to the Intent from
        // ExternalRouteHub. getSearchType is read again for the second test.
        if (AppConfigManager.getInstance().getSearchType() == 1) {
            val intent = Intent(context, ForumSearchActivity::class.java)
            context.startActivity(intent)
        } else if (AppConfigManager.getInstance().getSearchType() == 3) {
            ActivityNavigator.openLink(context, AppConfigManager.getInstance().getSearchUrl(), false)
        } else {
            return ExternalRouteHub.createIntent(context, url, bundle)
        }
        return null
    }
}
