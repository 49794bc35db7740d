/*
 * Turns "live" links into a LookLiveActivity intent carrying the room id from id and the live id
 * from live_id. If FloatViewService reports that playback is floating, it shows a toast and
 * returns null instead. When the top activity is a SystemWebviewActivity whose URL ends with the
 * live list path, the intent is also flagged as coming from that list.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.cyvimex.zhangshangbaiyin.activity.live.LookLiveActivity
import com.cyvimex.zhangshangbaiyin.service.FloatViewService
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity
import com.wangjing.utilslibrary.AppContextHolder
import router.RouteHandler

class LiveLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val liveId = uri.getQueryParameter("live_id")
        val roomId = uri.getQueryParameter("id")
        if (!FloatViewService.isFloating) {
            //直播详情页
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", roomId)
            // A link without live_id sends the string "-1" rather than null; roomId is passed as
            // is and may be null.
            intent.putExtra("liveId", if (liveId == null) "-1" else liveId)
            if (AppContextHolder.getTopActivity() is SystemWebviewActivity) {
                val activity = AppContextHolder.getTopActivity()
                val weburl = (activity as SystemWebviewActivity).url
                // endsWith needs the path at the very end, so a web URL with a trailing slash or
                // query string leaves isFromLiveList unset.
                if (weburl.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "live" == host
    }
}
