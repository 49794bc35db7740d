package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;

/**
 * The view a video plays in. The player bound to it (see videoplayer.VideoPlayerManager) hands its
 * prepared, rendering-start and error events to this view's listeners.
 */
public class AliyunRenderView extends FrameLayout {

    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;
    private IPlayer.OnErrorListener onErrorListener;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the player: from now on its events come to this view's listeners. */
    public void bindPlayer(AliPlayer player) {
        // The wrappers read the fields at event time, so listeners set before or after binding
        // both hear events. With no listener set, the event is dropped.
        player.setOnPreparedListener(() -> {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        player.setOnRenderingStartListener(() -> {
            if (onRenderingStartListener != null) {
                onRenderingStartListener.onRenderingStart();
            }
        });
        player.setOnErrorListener(errorInfo -> {
            if (onErrorListener != null) {
                onErrorListener.onError(errorInfo);
            }
        });
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }
}
