/*
 * Routes the "meetcharmrank" host to the charm list screen for the logged-in account, and opens
 * login instead when no one is logged in.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.DatingCharmListActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager

class CharmRankRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Returning null after goLogin means this handler produces no Intent, so login is the only
        // screen this call opens.
        if (!AccountManager.getInstance().isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        return Intent(
            context,
            DatingCharmListActivity::class.java
        ).apply {
            // The uid is read from the same account just checked as logged in, so it belongs to
            // the current session.
            putExtra("uid", AccountManager.getInstance().uid)
        }
    }
}
