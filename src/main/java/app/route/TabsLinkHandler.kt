/*
 * Maps "tabs_yun_info" links to an ArticleActivity intent in multi-tab mode, which the caller
 * starts.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.ArticleActivity
import router.RouteHandler

class TabsLinkHandler : RouteHandler() {

    /**
     * The url and bundle are not read, so any query on the link has no effect.
     */
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "tabs_yun_info" == host
    }
}
