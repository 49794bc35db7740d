/*
 * Handles ccb_route by switching the tab of a running MainTabActivity to the index in the type
 * parameter, and returns null without opening anything new. If no MainTabActivity is found, a
 * short toast is shown instead.
 */
package app.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.cyvimex.zhangshangbaiyin.MainTabActivity
import com.cyvimex.zhangshangbaiyin.util.TabNavigator
import com.wangjing.utilslibrary.AppContextHolder
import router.RouteHandler

/**
 * 路由：底部路由 ccb_route
 */
class CcbRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "ccb_route"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        // A missing type makes the !! throw, and a non-numeric one such as type=abc fails toInt.
        // Both fall back to tab 1.
        val type: Int = try {
            uri.getQueryParameter("type")!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            1
        }
        val activity: Activity? = AppContextHolder.getActivity(MainTabActivity::class.java)
        if (activity != null) {
            TabNavigator.switchTab(activity, type)
        } else {
            Toast.makeText(AppContextHolder.getContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
