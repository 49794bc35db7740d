/*
 * For paimytopic, starts PaiMyTopicActivity with the uid query parameter as an Int extra, but only
 * when uid is present and non-empty. Otherwise nothing happens, and null is returned in both
 * cases.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiMyTopicActivity
import router.RouteHandler

/**
 * 路由：paimytopic
 */
class PaiMyTopicHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "paimytopic"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PaiMyTopicActivity::class.java)
            intent.putExtra("uid",
                uri.getQueryParameter("uid")?.toInt())
            context.startActivity(intent)
        }
        return null
    }
}
