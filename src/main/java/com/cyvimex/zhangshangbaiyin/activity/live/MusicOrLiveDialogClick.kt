/*
 * Click handler for a two-button dialog that stops background music or, for "living", finishes
 * StartLiveActivity. The action key chooses which, and the dialog is dismissed first in every
 * case.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import android.view.View
import android.widget.Toast
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog
import liveutil.LiveRoomLauncher
import liveutil.MusicPlayer

class MusicOrLiveDialogClick(private val dialog: Custom2btnDialog, private val action: String, private val activity: StartLiveActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (action == "music") {
            MusicPlayer.stop()
            // The music flags, views and fields are cleared only when the live room reports the
            // music stopped; otherwise a short toast is shown and they stay as they were.
            if (LiveRoomLauncher.stopMusic()) {
                activity.isMusicPlaying = false
                activity.isMusicClosed = true
                activity.binding.musicLayout.visibility = View.GONE
                activity.binding.ivMusic.visibility = View.GONE
                activity.musicInfo = null
                activity.musicName = null
            } else {
                Toast.makeText(activity.mContext, "关闭音乐失败", Toast.LENGTH_SHORT).show()
            }
        } else if (action == "living") {
            activity.finish()
        }
    }
}
