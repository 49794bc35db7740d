/*
 * Maps yun_info to an ArticleActivity Intent with its type extra set to TabType.SINGLE_TAB. The
 * URL and extras are not read, and no login is required.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.ArticleActivity
import router.RouteHandler

class YunInfoHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "yun_info"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val intent = Intent(context, ArticleActivity::class.java)
        intent.putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        return intent
    }
}
