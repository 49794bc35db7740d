/*
 * A streaming state listener that restarts streaming through LiveRoomLauncher whatever code it
 * gets, and ignores audio recording failures.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import liveutil.LiveRoomLauncher
import streaming.StreamingStateListener

class StreamingRestartListener : StreamingStateListener {
    override fun onRestartStreamingHandled(code: Int) {
        LiveRoomLauncher.restartStreaming()
    }

    override fun onRecordAudioFailedHandled(code: Int) {}
}
