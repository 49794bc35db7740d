/*
 * Handles the "videoDetail" host by having the paid-content video activity launch itself, then
 * returns null so no Intent is handed back.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.fragment.video.PayContentVideoDetailActivity
import router.RouteHandler

class VideoDetailRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "videoDetail"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // id is null when the url has no videoId parameter and is passed on unchanged.
        val id = Uri.parse(url).getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context, id)
        return null
    }
}
