/*
 * navToActivity first stores the callback in the companion's static listener, so only one listener
 * is held at a time and a later call replaces it. It then starts the activity with the has_song,
 * music_url and position extras. init and setAppTheme override BaseActivity with empty bodies.
 */
package com.cyvimex.zhangshangbaiyin.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qianfan.qfim.qiniu.uploadtoken.Position
import com.qianfanyun.base.base.BaseActivity
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData

/** Picks a post's background music (its screen is not part of this project). */
class ChooseMusicActivity : BaseActivity() {

    /** The chosen music file. */
    class MusicFile(val fileUrl: String?)

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface OnMusicChosen {
        fun onChosen(entity: MusicFile)
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun setAppTheme() {
    }

    companion object Instance {
        /** Hears the chosen music. */
        @JvmField
        var listener: OnMusicChosen? = null

        fun navToActivity(context: Context, hasSong: Boolean, music: PublishForumPageData.Music, position: Position, onChosen: OnMusicChosen) {
            listener = onChosen
            val intent = Intent(context, ChooseMusicActivity::class.java)
            intent.putExtra("has_song", hasSong)
            intent.putExtra("music_url", music.url)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
