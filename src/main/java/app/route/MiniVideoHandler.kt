/*
 * Maps the mini_video host to a plain Intent for PangolinFullVideoActivity, with no login check
 * and no data taken from the URL or extras.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.PangolinFullVideoActivity
import router.RouteHandler

class MiniVideoHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "mini_video"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
