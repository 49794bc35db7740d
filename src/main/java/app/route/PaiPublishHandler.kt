/*
 * Opens the publishing flow for paipublish after three gates: login, PermissionChecker.check with
 * 2, and FaceAuthLimitUtil.checkFaceAuthLimit with 2. Any of them can end the call with null. A
 * text-only URL goes straight to PaiPublishActivity. Otherwise PhotoPicker lets the user pick up
 * to nine items, and startPublishWithMedia opens the publisher with them.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiPublishActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.CameraUtil
import com.qianfanyun.base.util.PermissionChecker
import com.wangjing.utilslibrary.AppContextHolder
import router.RouteHandler
import account.AccountManager
import photo.PhotoPicker
import java.io.Serializable

/**
 * 路由：发布圈子 paipublish
 */
class PaiPublishHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "paipublish"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        val uri: Uri = Uri.parse(url)
        if (!AccountManager.getInstance().isLogin()) {
            AgreementLauncher.goLogin(context)
            return null
        }
        if (!PermissionChecker.check(context, 2)) {
            return null
        }
        // Here a true result stops the flow, the opposite sense of the permission check above.
        if (FaceAuthLimitUtil.checkFaceAuthLimit(2)) {
            return null
        }
        if (AppContextHolder.getContext() != null) {
            // isHierarchical is tested first because getBooleanQueryParameter throws on opaque
            // URIs.
            if (uri.isHierarchical() && uri.getBooleanQueryParameter("is_text_only", false)) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("long_click_publish_text", true)
                intent.putExtra("content",
                    AgreementLauncher.getContent(uri))
                context.startActivity(intent)
                return null
            }
            val withTakePhoto: Boolean = uri.getBooleanQueryParameter("show_take_photo", true)
            // The camera position is -1 when the camera is enabled for PAI mode and 0 otherwise.
            // show_take_photo defaults to true when absent.
            val cameraPosition: Int = if (CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
            PhotoPicker.builder()
                .setCameraMode(cameraPosition)
                .setMaxSelectCount(9).setCropEnabled(false)
                .setShowTakePhoto(withTakePhoto)
                .start { selectList ->
                    startPublishWithMedia(context, uri, selectList)
                }
        }
        return null
    }

    companion object {
        fun startPublishWithMedia(context: Context, uri: Uri, selectList: List<*>) {
            // 图片回调
            if (selectList.size > 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("content",
                    AgreementLauncher.getContent(uri))
                intent.putExtra("BEFORESELECTLIST", selectList as Serializable)
                context.startActivity(intent)
            }
        }
    }
}
