/*
 * Returns an Intent for NovelReadRecordActivity for the read_novels host without starting it,
 * reading no query parameters and checking no login state.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.NovelReadRecordActivity
import router.RouteHandler

public class ReadNovelsRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "read_novels"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelReadRecordActivity::class.java)
    }
}
