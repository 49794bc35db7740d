/*
 * For chatgrouplist, logged-out users are handed to AgreementLauncher.goLogin, and logged-in users
 * get MyGroupActivity started directly. Both branches return null, and the URL and extras are
 * unused.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.Chat.MyGroupActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager

/**
 * 路由：群聊列表 chatgrouplist
 */
class ChatGroupListHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "chatgrouplist"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val logged: Boolean = AccountManager.getInstance().isLogin()
        if (!logged) {
            // On this branch no group screen is started; only goLogin runs.
            AgreementLauncher.goLogin(context)
        } else {
            val intent = Intent(context, MyGroupActivity::class.java)
            context.startActivity(intent)
        }
        return null
    }
}
