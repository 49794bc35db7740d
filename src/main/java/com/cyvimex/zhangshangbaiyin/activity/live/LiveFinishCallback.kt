/*
 * Handles the server's reply to a request that ends a live broadcast on StartLiveActivity. When
 * keepLive is false, a success releases the live room, stops any playing music, passes the
 * session's avatar, duration, hot and viewer figures and the reply's counts to LiveFinishActivity,
 * then finishes the host. Any other return code only releases and finishes. When keepLive is true,
 * nothing happens.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import android.content.Intent
import android.os.Bundle
import com.cyvimex.zhangshangbaiyin.entity.live.LiveEntity
import com.qianfanyun.base.entity.BaseEntity
import liveutil.LiveRoomLauncher
import liveutil.MusicPlayer
import callback.ApiCallback
import retrofit2.Call

class LiveFinishCallback(private val keepLive: Boolean, private val activity: StartLiveActivity) : ApiCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        if (!keepLive) {
            try {
                activity.isFinishedLive = true
                LiveRoomLauncher.release()
                if (MusicPlayer.isPlaying()) {
                    MusicPlayer.stop()
                }
                Bundle().apply {
                    putString("avatar", activity.liveBean?.data?.user?.avatar)
                    putString("duration", activity.duration)
                    putString("hot", activity.binding.liveInfoLayout.hotLayout.tvHot.text.toString())
                    // Passes the viewer label's text with every occurrence of that literal
                    // removed.
                    putString("look", activity.binding.liveInfoLayout.tvLook.text.toString().replace("观看", ""))
                    // A missing gift count or live_num falls back to "0".
                    putString("gift", response?.data?.gift_num ?: "0")
                    putString("num", response?.data?.live_num?.toString() ?: "0")
                    activity.startActivity(Intent(activity, LiveFinishActivity::class.java).putExtras(this))
                }
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
        if (!keepLive) {
            LiveRoomLauncher.release()
            activity.finish()
        }
    }

    override fun onAfter() {}

    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {}
}
