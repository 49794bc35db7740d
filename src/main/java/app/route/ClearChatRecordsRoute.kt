/*
 * Handles the clearallrecords host by asking a logged-in user to confirm, then wiping local chat
 * data; users who are not logged in go to login instead.
 */
package app.route

import account.AccountManager
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import chat.ChatDataCleaner
import com.cyvimex.zhangshangbaiyin.MyApplication
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.qianfan.qfim.core.ImCoreManager
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent
import router.RouteHandler

public class ClearChatRecordsRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AccountManager.getInstance().isLogin()) {
            val dialog: AlertDialog.Builder =
                AlertDialog.Builder(context)
            dialog.setMessage("将清空所有聊天记录")
            dialog.setPositiveButton("清空") { dialogInterface, which ->
                ChatDataCleaner.clearMessages()
                ChatDataCleaner.clearConversations()
                ImCoreManager.clearLocalData()
                MyApplication.getBus().post(RefreshChatEvent())
                dialogInterface.dismiss()
            }
            dialog.setNegativeButton("取消", null)
            // Because it is not cancelable, back presses and outside taps do not close it; only
            // the two buttons do.
            dialog.setCancelable(false)
            dialog.create().show()
        } else {
            AgreementLauncher.goLogin(context)
        }
        return null
    }
}
