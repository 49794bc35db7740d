/*
 * A streaming state listener whose two callbacks ignore their codes and do nothing.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import streaming.StreamingStateListener

class NoOpStreamingListener : StreamingStateListener {
    override fun onRestartStreamingHandled(code: Int) {}

    override fun onRecordAudioFailedHandled(code: Int) {}
}
