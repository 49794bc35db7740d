/*
 * Handles the blackList host by starting BlackListActivity from the given context, ignoring the
 * URL and extras.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.My.BlackListActivity
import router.RouteHandler

/**
 * 路由：黑名单 blackList
 */
class BlackListHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        // The match is exact and case-sensitive, so blacklist does not match.
        return host == "blackList"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // The activity is started here, and no Intent is returned.
        context.startActivity(Intent(context, BlackListActivity::class.java))
        return null
    }
}
