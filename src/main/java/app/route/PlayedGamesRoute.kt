/*
 * Builds an Intent for CloudGameActivity for the played_games host but does not start it. Unlike
 * the routes here that start their screens and return null, this one returns the Intent.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.pangolin.CloudGameActivity
import router.RouteHandler

public class PlayedGamesRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "played_games"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, CloudGameActivity::class.java)
        intent.putExtra("history", 1) //1代表历史玩过
        return intent
    }
}
