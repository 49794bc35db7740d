/*
 * Builds the intent for "side" links by passing sid, reply_id, scenario, pagettitle and toComment
 * from the query to AgreementLauncher.buildDetailIntent, and returns whatever that call builds.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.wangjing.utilslibrary.LogUtils
import router.RouteHandler

class SidePanelLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replayId = uri.getQueryParameter("reply_id")
        val qps = uri.queryParameterNames
        // isScenario is true whenever the link names a scenario parameter, even if its value is
        // empty, and each missing parameter is passed as null.
        val isScenario = qps.size > 0 && qps.contains("scenario")
        return AgreementLauncher.buildDetailIntent(sid,
            replayId,
            uri.getQueryParameter("scenario"),
            isScenario,
            uri.getQueryParameter("pagettitle"),
            uri.getQueryParameter("toComment"))
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "side" == host
    }
}
