// Stand-in for the live streaming SDK's room launcher (the SDK and its streaming device can't be
// had here): it records what the app asked of it.
package liveutil

import android.content.Context

object LiveRoomLauncher {
    /** How many times the app asked the stream to restart. */
    @JvmStatic
    var restartCount = 0

    @JvmStatic
    fun restartStreaming() {
        restartCount++
    }

    /** How many times the app asked to create a live room. */
    @JvmStatic
    var createLiveCount = 0

    @JvmStatic
    fun startCreateLive(context: Context) {
        createLiveCount++
    }
}
