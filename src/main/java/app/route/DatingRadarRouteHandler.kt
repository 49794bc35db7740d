/*
 * Routes the "meetradar" host to the radar screen.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.DatingRadarActivity
import router.RouteHandler

class DatingRadarRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meetradar"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The url and bundle are not read, so every match opens the same screen with no extras.
        return Intent(context, DatingRadarActivity::class.java)
    }
}
