/*
 * Handles the reply to the start-live request. A success hands the reply's data, which may be
 * null, to handleLiveData with false. Other return codes and failures do nothing.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import com.cyvimex.zhangshangbaiyin.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import callback.ApiCallback
import retrofit2.Call

class StartLiveResponseCallback(private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        activity.handleLiveData(response?.data, false)
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {}

    /**
     * Dismisses the loading dialog if there is one, and re-enables the start and confirm buttons
     * in both the panel and its overlay.
     */
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        with(activity.binding) {
            startPanelOverlay.tvStartLive.isEnabled = true
            startPanel.tvStartLive.isEnabled = true
            startPanelOverlay.tvConfirm.isEnabled = true
            startPanel.tvConfirm.isEnabled = true
        }
    }

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
}
