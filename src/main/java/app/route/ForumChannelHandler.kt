/*
 * Rewrites three hosts into a channel URL with a numeric cid, forwards it to
 * ActivityNavigator.jump and returns null. The scheme of the new URL comes from the
 * app_name_pinyin string resource.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.R
import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator
import router.RouteHandler

/**
 * 路由：
 * localhome -> cid 1
 * usercenter -> cid 4
 * forum -> cid 5
 */
class ForumChannelHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return "forum" == host || "localhome" == host || "usercenter" == host
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        var param: String = "?cid="
        when (uri.getHost()) {
            "localhome" -> param += "1"
            "usercenter" -> param += "4"
            "forum" -> param += "5"
            else -> param += "0"
        }
        // For example, host usercenter gives <app_name_pinyin>://channel?cid=4. Any other query
        // parameters of the incoming URL are dropped, and false is passed to jump as is.
        ActivityNavigator.jump(context,
            context.getString(R.string.app_name_pinyin) + "://channel" + param,
            false)
        return null
    }
}
