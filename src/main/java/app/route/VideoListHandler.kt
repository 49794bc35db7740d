/*
 * Maps video_list to a bare Intent for PangolinGridVideoActivity, reading nothing from the URL or
 * extras and making no login check.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.PangolinGridVideoActivity
import router.RouteHandler

class VideoListHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "video_list"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }
}
