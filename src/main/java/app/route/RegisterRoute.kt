/*
 * Handles the register host by calling AgreementLauncher.jumpToRegister, which navigates by
 * itself, so null is returned and the url and bundle go unused.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler

public class RegisterRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "register"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        AgreementLauncher.jumpToRegister(context)
        return null
    }
}
