/*
 * On callback, posts empty message 100 to the activity's handler, but only while the live has not
 * started.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import liveutil.SimpleCallback

class StartLiveHandlerTrigger(private val activity: StartLiveActivity) : SimpleCallback {
    override fun onCallback() {
        if (!activity.isLiveStarted) {
            activity.handler.sendEmptyMessage(100)
        }
    }
}
