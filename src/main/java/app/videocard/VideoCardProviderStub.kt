/*
 * Implements every VideoCardProvider method as a no-op, so while it is active the video card
 * feature does nothing. Setup, lifecycle, visibility and pause calls return at once, and each
 * Fragment getter returns a new, empty Fragment. VideoCardManager returns this stub when its stub
 * flag is on or no provider has been set, so callers always get a provider and need no null
 * checks.
 */
package app.videocard

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

class VideoCardProviderStub : VideoCardProvider {
    /**
     * The parameter names differ from the interface (appLogId and appId here against appId and
     * sideId there), but the positions match, so positional calls receive the same values.
     */
    override fun initVideoSdk(
        application: Application,
        appLogId: String,
        isAgreePrivacy: Boolean,
        appId: String,
        appName: String,
        isDebug: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    ) {
    }

    override fun initVideoCard() {
    }

    override fun releaseVideoCard() {
    }

    override fun detachVideoCard(mVideoCardLayout: ViewGroup?, videoListener: VideoListener?) {

    }

    override fun setCardVisibility(methodType: VideoMethodType, key: String, isVisibleOrHidden: Boolean) {
    }

    override fun bindVideoCard(mVideoCardLayout: ViewGroup?, videoListener: VideoListener?) {

    }

    /**
     * None of the card methods read their activity, layout or flags, and none calls the listener,
     * so listener callbacks never fire while the stub is in use.
     */
    override fun attachVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    ) {
    }

    /**
     * cardHeight has no default here because the override inherits the interface default of 200.
     */
    override fun loadCustomCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean,
        cardHeight: Int
    ) {
    }

    override fun showVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    ) {
    }

    override fun pauseCardVideo(key: String) {
    }

    override fun getCardFragment(key: String): Fragment {
        // A plain Fragment builds no view of its own, so hosting it shows nothing.
        return Fragment()
    }

    override fun getListCardFragment(key: String, videoListener: VideoListener?): Fragment {
        return Fragment()
    }

    override fun getCloseableCardFragment(
        key: String,
        hideClose: Boolean,
        hideTitle: Boolean,
        videoListener: VideoListener?
    ): Fragment {
        // The close and title flags have no effect; the result is the same empty Fragment as the
        // other getters.
        return Fragment()
    }

    override fun getFeedCardFragment(key: String): Fragment {
        return Fragment()
    }

    override fun getDetailCardFragment(key: String): Fragment {
        return Fragment()
    }
}
