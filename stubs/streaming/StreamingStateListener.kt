// Stand-in for the live streaming SDK's state listener (the SDK can't be had here).
package streaming

/** Hears the live stream's restart and audio-recording failures. */
interface StreamingStateListener {
    fun onRestartStreamingHandled(code: Int)
    fun onRecordAudioFailedHandled(code: Int)
}
