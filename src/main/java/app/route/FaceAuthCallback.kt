/*
 * Turns the face-authentication API response into navigation by reading the status in its data. A
 * status of -1 opens the identification info screen, 1 shows a notice dialog, and any other value,
 * including a null response or data (null status), opens the verified result screen. The failure,
 * other-return-code and after hooks have empty bodies, so on those paths nothing is shown.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.view.View
import com.cyvimex.zhangshangbaiyin.activity.My.identification.IdentificationInfoActivity
import com.cyvimex.zhangshangbaiyin.activity.My.identification.VerifiedResultActivity
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.AlertDialogBuilder
import com.qianfan.baidu.R
import com.qianfanyun.base.entity.BaseEntity
import com.qianfanyun.base.entity.my.FaceAuthResultEntity
import callback.ApiCallback
import retrofit2.Call

/**
 * The same Context is used both to start activities and to build the dialog, so it must be one
 * that can do both.
 */
class FaceAuthCallback(
    private val context: Context
) : ApiCallback<BaseEntity<FaceAuthResultEntity>>() {
    override fun onSuc(response: BaseEntity<FaceAuthResultEntity>?) {
        val status = response?.getData()?.status
        if (status == -1) {
            val intent = Intent(context, IdentificationInfoActivity::class.java)
            context.startActivity(intent)
        } else if (status == 1) {
            // The dialog is built on the context this callback holds (a window needs an activity).
            val dialog = AlertDialogBuilder.create(context)
            // The setters chain on one builder, so the title, message, button text, button color
            // and click listener are all in place before show() is called.
            dialog.setTitleText("提醒").setMessageText("您的身份信息已在当地相关网站提交，并审核通过。文明上网，遵守网络道德规范。")
                .setButtonText("好的")
                .setButtonColor(context.getResources().getColor(R.color.color_4B8DFF))
                .setOnButtonClickListener { this.dismissDialog(dialog, it) }
            dialog.show()
        } else {
            val intent = Intent(context, VerifiedResultActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only the dialog captured by the listener is closed; the clicked view does not affect the
     * result.
     */
    private fun dismissDialog(dialog: AlertDialogBuilder, view: View?) {
        dialog.dismiss()
    }

    /**
     * A response with a non-success return code ends here, so the user gets no screen or message
     * for it.
     */
    override fun onOtherRet(response: BaseEntity<FaceAuthResultEntity>?, ret: Int) {
    }

    override fun onFail(
        call: Call<BaseEntity<FaceAuthResultEntity>>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }


    override fun onAfter() {
    }
}
