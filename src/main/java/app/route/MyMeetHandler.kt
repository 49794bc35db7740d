/*
 * Handles myencounter. Behind a login check, it builds an Intent for MyMeetActivity and copies the
 * URL's type query parameter into it as a String extra.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.My.MyMeetActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager

/**
 * 路由：我的相遇 myencounter
 */
class MyMeetHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "myencounter"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val isLogin: Boolean = AccountManager.getInstance().isLogin()
        if (!isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        // A missing type leaves a null String extra under type. Nothing is parsed or checked here.
        val type = Uri.parse(url).getQueryParameter("type")
        val intent = Intent(context, MyMeetActivity::class.java)
        intent.putExtra("type", type)
        return intent
    }
}
