/*
 * Opens the user's coupon list for the mycoupon host when logged in, and otherwise starts login;
 * no query parameters are read.
 */
package app.route

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.coupon.CouponActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler

public class MyCouponRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "mycoupon" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Both branches navigate directly, so buildIntent always returns null.
        if (AccountManager.getInstance().isLogin())
            context.startActivity(Intent(context, CouponActivity::class.java))
        else
            AgreementLauncher.goLogin(context)
        return null
    }
}
