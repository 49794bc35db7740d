/*
 * Handles the videoList host by calling PayVideoListActivity.naveToActivity, which navigates by
 * itself, so no Intent is returned and no query is read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.PayVideoListActivity
import router.RouteHandler

public class PayVideoListRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "videoList"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
