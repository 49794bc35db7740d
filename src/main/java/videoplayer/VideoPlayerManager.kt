package videoplayer

import android.content.Context
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer
import com.aliyun.player.source.UrlSource
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView

/**
 * The app's one video player, bound to one render view at a time.
 */
object VideoPlayerManager {

    var player: AliPlayer? = null
        private set
    private var renderView: AliyunRenderView? = null
    private var needPrepare = true

    /** Binds the player to the view; a view taking it from another stops what that one played. */
    fun bindRenderView(context: Context, view: AliyunRenderView, scaleMode: IPlayer.ScaleMode, loop: Boolean) {
        val current = player ?: AliPlayer(context).also { player = it }
        if (renderView !== view) {
            stop()
        }
        view.bindPlayer(current)
        current.setScaleMode(scaleMode)
        current.setLoop(loop)
        renderView = view
    }

    fun setUrlSource(source: UrlSource) {
        player?.setDataSource(source)
        needPrepare = true
    }

    /** Plays the source set, preparing it first when it is new or was stopped. */
    fun start() {
        val current = player ?: return
        if (needPrepare) {
            needPrepare = false
            current.prepare()
        }
        current.start()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.stop()
        needPrepare = true
    }
}
