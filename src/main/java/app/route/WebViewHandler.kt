/*
 * For the webview host, hands the parsed URL to AgreementLauncher.getWebViewIntent and returns
 * that Intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import router.RouteHandler

/**
 * 路由：网页 webview
 */
class WebViewHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        // Both webview and webview/ are accepted as the host string, compared exactly.
        return host == "webview" || host == "webview/"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return AgreementLauncher.getWebViewIntent(Uri.parse(url))
    }
}
