/*
 * Routes the "thread" host, picking the target by a feature flag. When the flag is on, the post
 * screen gets only the tid; when it is off, AgreementLauncher builds the Intent from the tid,
 * replyid and toComment query parameters.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.basefunction.BaseFunctionPostActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.wangjing.utilslibrary.LogUtils
import router.RouteHandler
import config.FeatureFlags

class ThreadRouteHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "thread"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // The flag is read on each call, so a change takes effect on the next route.
        return if (FeatureFlags.isPostActivityEnabled) {
            Intent(
                context,
                BaseFunctionPostActivity::class.java
            ).apply {
                // A url without tid gives a null parameter, which the concatenation turns into the
                // text "null".
                putExtra("tid", "" + uri.getQueryParameter("tid"))
            }
        } else {
            LogUtils.logInfo("UtilsUtils", "执行了thread")
            // Each parameter is passed as read, so any of them is null when the url does not
            // contain it.
            AgreementLauncher.buildThreadIntent(
                uri.getQueryParameter("tid"),
                uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
    }
}
