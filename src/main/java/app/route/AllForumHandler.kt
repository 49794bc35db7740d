/*
 * Maps the allforum host to the Intent built by AgreementLauncher.getAllForumIntent, passing the
 * pagettitle query parameter through unchanged.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.wangjing.utilslibrary.LogUtils
import router.RouteHandler

/**
 * 路由：全部版块 allforum
 */
class AllForumHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "allforum"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        LogUtils.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val uri: Uri = Uri.parse(url)
        // The key is spelled pagettitle. If the URL lacks it, getQueryParameter yields null and
        // that null is passed on.
        return AgreementLauncher.getAllForumIntent(uri.getQueryParameter("pagettitle"))
    }
}
