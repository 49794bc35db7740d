/*
 * For mymeetgift, sends logged-out users to AgreementLauncher.goLogin and otherwise starts
 * DatingGiftActivity from the context itself. Every path returns null, and the URL and extras are
 * not read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.DatingGiftActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager

class MyMeetGiftHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "mymeetgift"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val isLogin: Boolean = AccountManager.getInstance().isLogin()
        if (!isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        val intent = Intent(context, DatingGiftActivity::class.java)
        // The activity is started directly rather than returned, unlike MyMeetHandler, which
        // returns its Intent.
        context.startActivity(intent)
        return null
    }
}
