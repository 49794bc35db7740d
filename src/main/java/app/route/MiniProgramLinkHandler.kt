/*
 * Opens mini programs from "gominiprogram" links. While the top activity is MiPushActivity or
 * StartActivity, the link is not opened; it is stored in PreferenceStore as a flag plus the URL
 * for a later step to pick up. Otherwise openMiniProgram splits the query into a pid and a rebuilt
 * path and passes both to MiniProgramLauncher. buildIntent returns null on every path.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.MiPushActivity
import com.cyvimex.zhangshangbaiyin.activity.StartActivity
import com.qianfanyun.base.util.MiniProgramLauncher
import com.wangjing.utilslibrary.AppContextHolder
import com.wangjing.utilslibrary.LogUtils
import router.RouteHandler
import prefs.PreferenceStore

/**
 * Desc: 小程序
 *
 */

class MiniProgramLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val activity = AppContextHolder.getTopActivity()
        if (activity !is MiPushActivity && activity !is StartActivity) {
            openMiniProgram(uri)
        } else {
            // 应用尚未完全启动时先保存链接，稍后再打开
            PreferenceStore.getInstance().putBoolean("gominiprogram", true)
            PreferenceStore.getInstance().putString("miniprogram", url)
        }
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "gominiprogram" == host
    }

    /**
     * Builds the launch path from the path parameter, then appends every other query parameter
     * except pid and appid as &name=value.
     */
    fun openMiniProgram(uri: Uri) {
        val names = uri.queryParameterNames
        var pid: String? = null
        // A link without path opens the mini program's first page.
        val path = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtils.d("parseMiniProgram", "path before-->$path")
        // queryParameterNames is a set, so a repeated name is appended once, using the first value
        // getQueryParameter returns.
        for (name in names) {
            LogUtils.d("parseMiniProgram", "params name:$name")
            if ("pid" == name) {
                pid = uri.getQueryParameter(name)
            } else if ("path" == name || "appid" == name) {
                //pass
            } else {
                // Example: ?pid=p1&path=pages/index&uid=5 gives pid "p1" and path
                // "pages/index&uid=5"; values are appended decoded, not re-encoded.
                path.append("&")
                path.append(name).append("=").append(uri.getQueryParameter(name))
            }
        }
        LogUtils.d("parseMiniProgram", "pid-->$pid")
        LogUtils.d("parseMiniProgram", "path-->$path")
        // pid is null when the link has no pid parameter.
        MiniProgramLauncher.open(pid, path.toString())
    }
}
