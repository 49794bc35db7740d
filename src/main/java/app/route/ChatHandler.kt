/*
 * Guards the chat host behind login, then passes the unchanged URL and extras to
 * ExternalRouteHub.createIntent and returns the Intent it builds.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import dispatch.ExternalRouteHub
import account.AccountManager

/**
 * 路由：私信路由 chat
 */
class ChatHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "chat"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        if (!AccountManager.getInstance().isLogin()) {
            AgreementLauncher.goLogin(context)
            return null
        }
        // Unlike CcbHandler, no uid is appended here; the URL goes through as given.
        return ExternalRouteHub.createIntent(context, url, extras)
    }
}
