/*
 * Serves the meet_visitor host. After a login check, it returns an Intent for
 * DatingFootprintActivity carrying the URL's type parameter.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.My.DatingFootprintActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager

/**
 * 路由：足迹和访客 meet_visitor
 */
class DatingFootprintHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "meet_visitor"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val isLogin: Boolean = AccountManager.getInstance().isLogin()
        if (!isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        // type stays a String and is null when absent. For example, meet_visitor?type=2 puts the
        // string "2", not an int, under the type extra.
        val type = Uri.parse(url).getQueryParameter("type")
        val intent = Intent(context, DatingFootprintActivity::class.java)
        intent.putExtra("type", type)
        return intent
    }
}
