/*
 * Maps the novel host to a bare Intent for NovelActivity. No login check is made, and neither the
 * URL nor the extras are read.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.NovelActivity
import router.RouteHandler

class NovelHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "novel"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
