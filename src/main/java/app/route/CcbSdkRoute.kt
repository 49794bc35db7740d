/*
 * Handles the echuzhou_ccb host. A logged-in user gets the SDK initialised and opened with their
 * user info, and anyone else is sent to login. Neither path returns an Intent.
 */
package app.route

import account.AccountManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.MyApplication
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler
import sdk.SdkFactory

public class CcbSdkRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "echuzhou_ccb"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (AccountManager.getInstance().isLogin()) {
            //SDK方式
            SdkFactory.get().init(MyApplication.mContext as Application)
            SdkFactory.get().open(context, AccountManager.getInstance().getUserInfo())

        } else {
            AgreementLauncher.goLogin(context)
        }
        return null
    }
}
