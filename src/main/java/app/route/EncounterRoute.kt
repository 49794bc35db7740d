/*
 * Routes the encounter, friend and myencounter hosts to ExternalRouteHub, unless the app is
 * configured as enterprise.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.qianfan.baidu.R
import config.AppConfigManager
import dispatch.ExternalRouteHub
import router.RouteHandler

public class EncounterRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // An enterprise flag of exactly 1 blocks the route with a long toast and returns null. Any
        // other value returns whatever Intent ExternalRouteHub builds from the same url and
        // bundle.
        if (AppConfigManager.getInstance()
                .getIsEnterprise() == 1
        ) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message), Toast.LENGTH_LONG
            ).show()
        } else {
            return ExternalRouteHub.createIntent(context, url, bundle)
        }

        return null
    }
}
