/*
 * Routes "forumpublish" links to a publishing screen. A login check and a permission check come
 * first, and either can end the route. Next the handler reads tid, is_sort, sid, fid and ext. A
 * positive tid opens NewForumPublishActivity by tid. A fid with is_sort 0 picks a screen by the
 * configured publish type, and a non-zero is_sort goes to type selection. With no fid, the generic
 * publish flow starts. Only the ForumPublishActivity and ExternalRouteHub paths return an intent;
 * every other path starts its screen itself and returns null.
 */
package app.route

import account.AccountManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumPublishActivity
import com.cyvimex.zhangshangbaiyin.activity.Forum.SelectTypeActivity
import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity
import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.qianfanyun.base.util.PermissionChecker
import com.wangjing.utilslibrary.StringUtils
import config.AppConfigManager
import router.RouteHandler
import dispatch.ExternalRouteHub

/**
 *
 * Desc: 发布 forumpublish?fid= 的处理
 */

class PublishLinkHandler : RouteHandler() {
    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        //1.是否登录
        val isLogin = AccountManager.getInstance().isLogin()
        // A user who is not logged in is sent to login and the route stops; the link is not kept
        // for after login.
        if (!isLogin) {
            AgreementLauncher.goLogin(context)
            return null
        }
        // A failed permission check ends the route with no screen opened.
        if (!PermissionChecker.check(context, 1)) {
            return null
        }
        val fid = uri.getQueryParameter("fid")
        val isSortEmpty = TextUtils.isEmpty(uri.getQueryParameter("is_sort"))
        var isSortType = 0
        if (!isSortEmpty) {
            // Example: is_sort=2 gives 2, is_sort=x gives 0, and an absent or empty is_sort stays
            // 0; tid and sid follow the same pattern.
            isSortType = try {
                uri.getQueryParameter("is_sort")!!.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                0
            }
        }
        var tid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = uri.getQueryParameter("tid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var ext: String? = ""
        try {
            // ext becomes null when the link has no ext; only the publish type 1 path passes it
            // on.
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }
        var sid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // tid takes priority over fid and is_sort, so is_sort is ignored here; a tid of 0 or below
        // falls through.
        if (tid > 0) {
            NewForumPublishActivity.navToActivityWithTid(context, tid)
            return null
        }

        if (!TextUtils.isEmpty(fid)) {
            if (isSortType == 0) {
                if (AppConfigManager.getInstance().getPublishType() == 0) {
                    val intent = Intent(context, ForumPublishActivity::class.java)
                    intent.putExtra("fid", fid)
                    return intent
                } else if (AppConfigManager.getInstance().getPublishType() == 1) {
                    // A non-numeric fid falls back to 0, as tid and sid do.
                    NewForumPublishActivity.navToActivityWithFid(context, fid!!.toIntOrNull() ?: 0, ext, sid)
                    return null
                }
                // Publish types other than 0 and 1 hand the link to ExternalRouteHub.
                return ExternalRouteHub.createIntent(context, url, bundle)
            } else {
                // Any non-zero is_sort, including a negative one, opens SelectTypeActivity with
                // fid and sortid passed as raw strings.
                val intent = Intent(context, SelectTypeActivity::class.java)
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
                return null
            }
        } else {
            // With no fid, only sid is passed on; is_sort and ext are not used.
            ActivityNavigator.startPublish(context, sid)
            return null
        }
    }

    override fun matchesHost(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}
