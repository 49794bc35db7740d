/*
 * Click handler for a two-button dialog on StartLiveActivity. It always dismisses the dialog
 * first. "location" opens system settings, while "living" and "closelive" mark the live as closing
 * and call stopLive with true and false. Any other key only dismisses.
 */
package com.cyvimex.zhangshangbaiyin.activity.live

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog

class LocationOrLiveDialogClick(private val dialog: Custom2btnDialog,
                                private val action: String, private val activity: StartLiveActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        when (action) {
            "location" -> activity.startActivity(Intent(Settings.ACTION_SETTINGS))
            "living" -> {
                activity.isLiveClosing = true
                activity.stopLive(true)
            }
            "closelive" -> {
                activity.isLiveClosing = true
                activity.stopLive(false)
            }
        }
    }
}
