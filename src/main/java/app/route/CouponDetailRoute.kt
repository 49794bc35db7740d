/*
 * Opens the coupon detail screen for the coupondetail host.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.coupon.CouponDesActivity
import router.RouteHandler

public class CouponDetailRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "coupondetail" == host
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        val uri = Uri.parse(url)
        val intent =
            Intent(context, CouponDesActivity::class.java)
        // The query key user_coupon_id is carried over as the int extra coupon_id, so
        // ?user_coupon_id=42 gives coupon_id 42.
        intent.putExtra("coupon_id", uri.getQueryParameter("user_coupon_id")?.toInt())
        context.startActivity(intent)
        // The activity is started here, so null is returned.
        return null
    }
}
