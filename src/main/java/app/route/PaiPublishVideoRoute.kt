/*
 * Starts a publish flow from a paipublishvideo link. buildIntent first gates on login, a
 * permission check and a face-auth limit, then picks one of three paths from the query: ready-made
 * image URLs, a ready-made video, or the photo picker. The first two open PaiPublishActivity
 * directly with a PaiNetFileEntity. The picker path hands its selection to publishWithSelection,
 * which uses the type parameter and the forum publish mode to choose between PaiPublishActivity,
 * NewForumPublishActivity and openForumPublish.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumPublishActivity
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiPublishActivity
import com.cyvimex.zhangshangbaiyin.entity.PaiNetFileEntity
import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity
import com.cyvimex.zhangshangbaiyin.util.AgreementLauncher
import com.qianfanyun.base.business.photo.CameraConfig
import com.qianfanyun.base.entity.photo.FileEntity
import com.qianfanyun.base.util.CameraUtil
import com.qianfanyun.base.util.FaceAuthLimitUtil
import com.qianfanyun.base.util.PermissionChecker
import com.wangjing.utilslibrary.StringUtils
import router.RouteHandler
import java.io.Serializable
import config.AppConfigManager
import photo.PhotoPicker
import account.AccountManager

public class PaiPublishVideoRoute : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "paipublishvideo"
    }

    override fun buildIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        //参数判断
        if (!AccountManager.getInstance().isLogin()) {
            AgreementLauncher.goLogin(context)
            return null
        }
        // The permission check and the face-auth check pass fixed codes, 1 and 2. A false
        // permission result or a true face-auth limit ends the route with null.
        if (!PermissionChecker.check(context, 1))
            return null

        if (FaceAuthLimitUtil.checkFaceAuthLimit(2))
            return null


        // photo_first defaults to true and album to false. album is inverted when passed to the
        // picker, so the album stays hidden unless album=true is given.
        val photoFirst = uri.getBooleanQueryParameter("photo_first", true)
        val album = uri.getBooleanQueryParameter("album", false)
        // images is a JSON array of strings. A non-empty list wins over video, and the picker
        // opens only when neither is given.
        val localImgs =
            JSON.parseArray(uri.getQueryParameter("images"), String::class.java)
        val localVideo = uri.getQueryParameter("video")

        if (localImgs != null && localImgs.size > 0) {
            // A missing type counts as 0, as in the picker branch. Only type 0 publishes; any other
            // type does nothing.
            val type = (uri.getQueryParameter("type") ?: "0").toIntOrNull()
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.files = localImgs
                paiNetFileEntity.type = 0
                intent.putExtra("content", AgreementLauncher.getContent(uri))
                intent.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(intent)
            }
        } else if (!StringUtils.isEmpty(localVideo)) {
            // Type is handled as in the image branch, so ?video=v.mp4&type=1 starts nothing.
            // Entity type 2 marks a video, where the image branch uses 0.
            val type = (uri.getQueryParameter("type") ?: "0").toIntOrNull()
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                val paiNetFileEntity = PaiNetFileEntity()
                paiNetFileEntity.video = localVideo
                paiNetFileEntity.type = 2
                intent.putExtra("content", AgreementLauncher.getContent(uri))
                intent.putExtra("NETFILEDATA", paiNetFileEntity)
                context.startActivity(intent)
            }
        } else {
            // Type 0 or no type allows 9 items, and any other type uses the configured max image
            // count; for example, type=1 with a configured 20 allows 20.
            val max = if (uri.getQueryParameter("type") != null) {
                val type = Integer.valueOf(uri.getQueryParameter("type"))
                if (type != null && type == 0) {
                    9
                } else {
                    AppConfigManager.getInstance().getMaxImageCount()
                }
            } else {
                9
            }


            // The value is -1 when the camera is enabled for the mode and 0 otherwise. Type 0 or
            // no type checks the PAI mode; other types check the FORUM mode.
            val canCamera: Int =
                if (uri.getQueryParameter("type") != null) {
                    val type = Integer.valueOf(uri.getQueryParameter("type"))
                    if (type != null && type == 0) {
                        if (CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI))
                            -1 else 0
                    } else {
                        if (CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.FORUM))
                            -1 else 0
                    }
                } else {
                    if (CameraUtil.isCameraEnabled(CameraConfig.CAMERA_USE_MODE.PAI)) -1 else 0
                }


            // Cropping is off. The original uri is passed along with the selection so that type,
            // fid and content are read again in publishWithSelection.
            PhotoPicker.builder().setCameraMode(canCamera).setMaxSelectCount(max).setHideAlbum(!album).setPhotoFirst(photoFirst)
                .setCropEnabled(false)
                .start({
                    publishWithSelection(it, uri, context)
                })
            return null
        }

        return null
    }

    /**
     * Routes a picker selection. Type 0 goes to PaiPublishActivity with the selection and content
     * text, another type goes to a forum publish screen, and no type goes to PaiPublishActivity
     * with the selection only.
     */
    fun publishWithSelection(result: List<FileEntity>, uri: Uri, context: Context) {
        if (uri.getQueryParameter("type") != null) {
            val type = Integer.valueOf(uri.getQueryParameter("type"))
            if (type != null && type == 0) {
                val intent = Intent(context, PaiPublishActivity::class.java)
                intent.putExtra("BEFORESELECTLIST", result as Serializable)
                intent.putExtra("content", AgreementLauncher.getContent(uri))
                context.startActivity(intent)
            } else {
                // In mode 1 a non-empty numeric fid parameter overrides the default fid.
                if (AppConfigManager.getInstance().getNewForumPublishMode() == 1) {
                    // For example, default fid 5 with ?fid=12 gives 12, while ?fid=abc keeps 5.
                    var fId = AppConfigManager.getInstance().getDefaultFid()
                    if (!StringUtils.isEmpty(uri.getQueryParameter("fid"))) {
                        fId = uri.getQueryParameter("fid")!!.toIntOrNull() ?: fId
                    }
                    NewForumPublishActivity.navToActivityWithFidFromAlbum(
                        context,
                        fId.toInt(),
                        result
                    )
                } else {
                    // Other modes use the older forum publish screen through openForumPublish.
                    openForumPublish(result, uri, context)
                }
            }
        } else {
            val intent = Intent(context, PaiPublishActivity::class.java)
            intent.putExtra("BEFORESELECTLIST", result as Serializable)
            context.startActivity(intent)
        }
    }

    /**
     * Runs a face-auth limit check with code 0 that can stop the flow, then opens
     * ForumPublishActivity with the selection. A non-empty fid parameter is passed on as its query
     * text; otherwise the configured default fid is passed as an Int.
     */
    fun openForumPublish(result: List<FileEntity>, uri: Uri, context: Context) {
        val fId = uri.getQueryParameter("fid")

        if (!StringUtils.isEmpty(fId)) {
            if (FaceAuthLimitUtil.checkFaceAuthLimit(0))
                return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", fId)
            context.startActivity(intent)
        } else {
            if (FaceAuthLimitUtil.checkFaceAuthLimit(0))
                return
            val intent = Intent(context, ForumPublishActivity::class.java)
            intent.putExtra("beforeselectlist", result as Serializable)
            intent.putExtra("fid", AppConfigManager.getInstance().getDefaultFid().toInt())
            context.startActivity(intent)
        }
    }

}
