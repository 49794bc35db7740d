/*
 * Routes the "meetmatchmaker" host. When the app config's matchmaker status is 1 it opens the
 * matchmaker screen; otherwise it requires login and opens a chat with the uid, nickname and head
 * image taken from app config.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.Chat.ChatActivity
import com.cyvimex.zhangshangbaiyin.activity.MatchmakerActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import account.AccountManager
import config.AppConfigManager

class MatchmakerRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // This check runs before the login check, so with status 1 the matchmaker screen opens
        // even for a logged-out user.
        if (AppConfigManager.getInstance().getMatchmakerStatus() == 1) {
            return Intent(context, MatchmakerActivity::class.java)
        }
        if (!AccountManager.getInstance().isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        return Intent(context, ChatActivity::class.java).apply {
            // Concatenating with "" turns whatever getChatUid returns into a String extra; the
            // other two values are passed as returned.
            putExtra("uid", "" + AppConfigManager.getInstance().getChatUid())
            putExtra("nickname", AppConfigManager.getInstance().getChatNickname())
            putExtra("headimagename", AppConfigManager.getInstance().getChatHeadImage())
        }
    }
}
