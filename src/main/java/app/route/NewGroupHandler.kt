/*
 * Handles newgroup by asking GroupApi.canCreateGroup whether a group can be created, showing a
 * progress dialog while the call runs. NewGroupCallback receives the result: on success with data,
 * it clears tempGroupAvatar in PreferenceStore and starts NewGroupActivity with the limit, max and
 * now values. The dialog is dismissed in onAfter, and also in onFail if it is still showing.
 */
package app.route

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.activity.Chat.NewGroupActivity
import com.cyvimex.zhangshangbaiyin.entity.chat.GroupCanCreateEntity.GroupCanCreateData
import com.qianfanyun.base.entity.BaseEntity
import router.RouteHandler
import callback.ApiCallback
import retrofit2.Call
import api.GroupApi
import http.HttpClientManager
import dialog.ProgressDialogFactory
import prefs.PreferenceStore

/**
 * 路由：群聊 newgroup
 */
class NewGroupHandler : RouteHandler() {
    override fun matchesHost(context: Context, host: String): Boolean {
        return host == "newgroup"
    }

    override fun buildIntent(context: Context, url: String, extras: Bundle?): Intent? {
        // The request is asynchronous, so null is returned at once. Any activity start happens
        // later in the callback.
        openNewGroup(context)
        return null
    }

    fun openNewGroup(context: Context) {
        val progressDialog: ProgressDialog? = ProgressDialogFactory.create(context)
        // The !! throws if ProgressDialogFactory.create returns null, before any request is sent.
        progressDialog!!.setMessage("正在加载中")
        progressDialog.show()
        HttpClientManager.getInstance()
            .create(GroupApi::class.java)
            .canCreateGroup().enqueue(
            NewGroupCallback(context, progressDialog)
        )
    }

    class NewGroupCallback(private val context: Context, private val progressDialog: ProgressDialog) :
        ApiCallback<BaseEntity<GroupCanCreateData?>?>() {
        /**
         * Responses with other ret codes do nothing here.
         */
        override fun onOtherRet(entity: BaseEntity<GroupCanCreateData?>?, ret: Int) {}

        override fun onSuc(entity: BaseEntity<GroupCanCreateData?>?) {
            try {
                val groupCanCreateData: GroupCanCreateData? = entity?.getData()
                if (groupCanCreateData != null) {
                    // tempGroupAvatar is cleared before the create screen opens. Null data skips
                    // both the reset and the start.
                    PreferenceStore.getInstance().putString("tempGroupAvatar", "")
                    val intent: Intent = Intent(context, NewGroupActivity::class.java)
                    intent.putExtra("limit", groupCanCreateData.getLimit())
                    intent.putExtra("max", groupCanCreateData.getMax())
                    intent.putExtra("now", groupCanCreateData.getNow())
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFail(
            call: Call<BaseEntity<GroupCanCreateData?>?>?,
            t: Throwable?,
            httpCode: Int
        ) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss()
            }
        }

        override fun onAfter() {
            progressDialog.dismiss()
        }
    }
}
