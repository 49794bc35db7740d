package com.cyvimex.zhangshangbaiyin.activity.live

import android.view.View

class StartLiveClickListener(private val thisActivity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Does nothing while liveController is null; otherwise submits before dismissing.
        thisActivity.liveController?.apply {
            submit()
            dismiss()
        }
    }
}
