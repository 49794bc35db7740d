/*
 * Holds one process-wide VideoCardProvider that callers set and read through static methods. A
 * read returns a new stub when the config stub flag is on or nothing has been set; otherwise it
 * returns the stored provider.
 */
package app.videocard

import config.AppConfig

object VideoCardManager {
    private val helper: VideoCardManagerHelper = VideoCardManagerHelper()
    private var defaultProvider: VideoCardProviderStub? = null
    private var currentProvider: VideoCardProvider? = null

    private class VideoCardManagerHelper {
        /**
         * In the stub cases a new instance is created on every call, so two reads do not return
         * the same object.
         */
        fun resolveProvider(): VideoCardProvider {
            // The flag is checked first, so it overrides any provider set earlier.
            if (AppConfig.isVideoCardStubEnabled) {
                return VideoCardProviderStub()
            }
            return currentProvider ?: VideoCardProviderStub()
        }

        fun setProvider(provider: VideoCardProvider) {
            currentProvider = provider
        }
    }

    @JvmStatic
    fun getVideoCardProvider(): VideoCardProvider {
        return helper.resolveProvider()
    }

    @JvmStatic
    fun setVideoCardProvider(provider: VideoCardProvider) {
        helper.setProvider(provider)
    }

}
