/*
 * Returns an Intent for UserCollectVideoActivity for the collect_video host without starting it.
 * The url and bundle are not read, and no login check is made.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.UserCollectVideoActivity
import router.RouteHandler

public class UserCollectVideoRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "collect_video"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
