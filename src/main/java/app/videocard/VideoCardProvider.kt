/*
 * Defines the video card feature as a swappable provider: SDK setup, card lifecycle on a caller's
 * ViewGroup with a VideoListener, per-key visibility and pause, and Fragment factories keyed by a
 * string. Only the Fragment getters return a value, and it is non-null, so an implementation with
 * nothing to show must still return a Fragment.
 */
package app.videocard

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType

/**
 * 业务层视频卡片接口。
 * 新增方法可能破坏现有Stub实现类，需要同步更新。
 */
interface VideoCardProvider {
    /**
     * SDK setup takes all configuration plus the privacy consent flag in one call.
     */
    fun initVideoSdk(
        application: Application,
        appId: String,
        isAgreePrivacy: Boolean,
        sideId: String,
        appName: String,
        isDebug: Boolean,
        sdkJsonName: String,
        versionName: String,
        versionCode: Int
    )

    fun initVideoCard()
    fun releaseVideoCard()
    fun detachVideoCard(mVideoCardLayout: ViewGroup?,videoListener: VideoListener?)
    fun setCardVisibility(methodType: VideoMethodType,key:String,isVisibleOrHidden: Boolean)

    /**
     * The layout and listener are nullable in every attach, bind, show, load and detach method, so
     * implementations must accept a null ViewGroup.
     */
    fun bindVideoCard(mVideoCardLayout: ViewGroup?, videoListener: VideoListener?)
    fun attachVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    )
    /**
     * cardHeight defaults to 200 here; overriding functions inherit this default and cannot
     * declare their own.
     */
    fun loadCustomCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean,
        cardHeight: Int = 200
    )

    fun showVideoCard(
        activity: Activity,
        mVideoCardLayout: ViewGroup?,
        videoListener: VideoListener?,
        hideTitle: Boolean
    )

    /**
     * Pausing, like the Fragment getters below, picks a card by its string key.
     */
    fun pauseCardVideo(key:String)
    fun getCardFragment(key:String):Fragment
    fun getListCardFragment(key:String,videoListener: VideoListener?):Fragment
    fun getCloseableCardFragment(key:String,hideClose:Boolean,hideTitle:Boolean,videoListener: VideoListener?):Fragment
    fun getFeedCardFragment(key:String): Fragment
    fun getDetailCardFragment(key:String): Fragment
}
