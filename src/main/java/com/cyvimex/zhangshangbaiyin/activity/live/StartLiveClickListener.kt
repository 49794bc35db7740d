/*
 * On click, submits and then dismisses the activity's liveController; does nothing while it is
 * null.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import android.view.View

class StartLiveClickListener(private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.liveController?.apply {
            submit()
            dismiss()
        }
    }
}
