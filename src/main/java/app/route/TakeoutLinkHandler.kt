/*
 * Handles "tbk-takeout" links through two chained asynchronous server calls. requestTakeoutAuth
 * maps the platform parameter to a type and asks whether the user has authorised that platform.
 * TakeoutAuthCallback checks bind in the reply and, when it is 1, requests the link with the same
 * type. WaiMaiWechatCallback then opens the returned mini_direct address from the top activity.
 * buildIntent returns null at once, and failures and other return codes produce no visible result.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import api.WaiMaiApi
import com.cyvimex.zhangshangbaiyin.entity.WaiMaiAuthorizationEntity
import com.cyvimex.zhangshangbaiyin.entity.WaiMaiLinkEntity
import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator
import com.qianfanyun.base.entity.BaseEntity
import com.wangjing.utilslibrary.AppContextHolder
import http.HttpClientManager
import callback.ApiCallback
import retrofit2.Call
import router.RouteHandler

/**
 *
 * Desc: 外卖链接
 */

class TakeoutLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        requestTakeoutAuth(uri)
        return null
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "tbk-takeout" == host
    }

    fun requestTakeoutAuth(uri: Uri) {
        val platform = uri.getQueryParameter("platform")
        // Example: platform=mt gives 1, platform=elm gives 3, and any other value, or none, gives
        // 2.
        var type = if ("mt" == platform) 1 else 2
        if ("elm" == platform) {
            type = 3
        }//饿了么
        HttpClientManager.getInstance().create<WaiMaiApi>(WaiMaiApi::class.java)
            .getAuthorization(type).enqueue(TakeoutAuthCallback(type))
    }

    /**
     * Keeps the type so the follow-up link request targets the same platform as the authorisation
     * check.
     */
    class TakeoutAuthCallback(private val type: Int) : ApiCallback<BaseEntity<WaiMaiAuthorizationEntity>>() {

        override fun onSuc(result: BaseEntity<WaiMaiAuthorizationEntity>?) {
            val data = result?.data
            val bind = if (data == null) null else data!!.bind
            // Only a bind of exactly 1 continues; a null body, null data, null bind or any other
            // value ends the flow with nothing shown.
            val hasAuth = bind != null && bind == 1
            if (hasAuth) {
                HttpClientManager.getInstance().create<WaiMaiApi>(WaiMaiApi::class.java)
                    .getLink(type).enqueue(WaiMaiWechatCallback())
            }
        }

        override fun onAfter() {

        }

        override fun onFail(call: Call<BaseEntity<WaiMaiAuthorizationEntity>>?, error: Throwable?, code: Int) {

        }

        override fun onOtherRet(result: BaseEntity<WaiMaiAuthorizationEntity>?, ret: Int) {

        }

        class WaiMaiWechatCallback : ApiCallback<BaseEntity<WaiMaiLinkEntity>>() {

            override fun onSuc(result: BaseEntity<WaiMaiLinkEntity>?) {
                // The activity used is whatever is on top when the reply arrives, which may differ
                // from the context that handled the link.
                val activity = AppContextHolder.getTopActivity()
                // Any missing level in the reply gives a null url, which is still passed to
                // openLink.
                val url: String? = result?.data?.wechat?.mini_direct
                ActivityNavigator.openLink(
                    activity,
                    url,
                    true
                )
            }

            override fun onOtherRet(result: BaseEntity<WaiMaiLinkEntity>?, ret: Int) {
            }

            override fun onAfter() {
            }

            override fun onFail(call: Call<BaseEntity<WaiMaiLinkEntity>>?, error: Throwable?, code: Int) {
            }
        }
    }
}
