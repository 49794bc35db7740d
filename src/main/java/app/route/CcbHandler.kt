/*
 * For the ccb host, checks login first. It then appends the current uid as a query parameter and
 * delegates Intent creation to ExternalRouteHub.createIntent with the rewritten URL and the
 * original extras.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import dispatch.ExternalRouteHub
import account.AccountManager

/**
 * 路由：ccb
 */
class CcbHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "ccb"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // 检查是否登录。如果没登录就跳转到登录页。
        val isLogin: Boolean = AccountManager.getInstance().isLogin()
        if (!isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }

        // 已登录则拼接uid参数然后转给通用路由构建。
        val builder = Uri.parse(url).buildUpon().appendQueryParameter("uid", "" + AccountManager.getInstance().getUid())
        return ExternalRouteHub.createIntent(context, builder.build().toString(), extras)
    }
}
