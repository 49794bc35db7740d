/*
 * A playable video tile that inflates publish_view_video_item, keeps the cover image and an
 * AliyunRenderView, and listens for the render view's prepared, error and rendering-start
 * callbacks. bindData must run before play, because play reads the stored videoUrl; play then
 * binds this view's render view to the shared VideoPlayerManager singleton and starts it there.
 * stopPlayback and pausePlayback act on that shared player rather than on this view alone. The
 * cover is hidden at once when rendering starts, or faded out shortly after the player is
 * prepared.
 */
package com.cyvimex.zhangshangbaiyin.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.wangjing.utilslibrary.StringUtils;

import imaging.ImageLoader;

import videoplayer.VideoPlayerManager;

public class VideoPlayView extends RelativeLayout implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    public RelativeLayout rootLayout;
    public AliyunRenderView renderView;

    public RelativeLayout containerLayout;
    public CircleProgressView progressView;
    public Button actionButton;
    public ImageView coverView,playIcon;


    public String videoUrl;
    public String coverUrl;
    public Context context;

    public VideoPlayView(Context context) {
        super(context);
        // The context is stored before initViews because inflate uses it; all three constructors
        // follow this order.
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initViews();
    }

    public final void initViews() {
        inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = findViewById(R.id.rl_root);


        coverView = findViewById(R.id.sdv_cover);

        progressView = findViewById(R.id.circleProgressView);

        // 初始化渲染View
        renderView = findViewById(R.id.videoview_display);
        renderView.setOnPreparedListener(this);
        renderView.setOnErrorListener(this);
        renderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // If this runs before onPrepared, onPrepared sees the cover already invisible and
                // schedules no fade.
                coverView.setVisibility(INVISIBLE);
            }
        });
    }

    /**
     * 开始播放
     */
    public void play() {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(videoUrl);
        VideoPlayerManager videoPlayer = VideoPlayerManager.INSTANCE;
        // Binding uses the application context, and the video is scaled to fit inside the view
        // while keeping its aspect ratio.
        videoPlayer.bindRenderView(MyApplication.mContext, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        videoPlayer.setUrlSource(urlSource);
        videoPlayer.start();
    }

    /**
     * 绑定数据
     *
     * @param url 视频地址
     * @param coverUrl 视频封面
     */
    public void bindData(String url, String coverUrl) {

        this.videoUrl = url;
        this.coverUrl = coverUrl;
        // An empty cover URL removes the cover with GONE, so onPrepared will not schedule a fade
        // for it.
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(VISIBLE);
            ImageLoader.INSTANCE.loadImage(coverView,coverUrl);
        } else {
            coverView.setVisibility(GONE);
        }
    }

    /**
     * Stops the shared player.
     */
    public final void stopPlayback() {
        VideoPlayerManager.INSTANCE.stop();
    }

    /**
     * Pauses the shared player.
     */
    public final void pausePlayback() {
        VideoPlayerManager.INSTANCE.pause();
    }


    @Override
    public void onError(ErrorInfo errorInfo) {
        // Shows the player's error code in a short toast; playback state is not changed here.
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // Only a visible cover is faded: after a 200 ms delay a 500 ms alpha animation runs from 1
        // to 0, and the view is set INVISIBLE right after so it stays hidden once the animation
        // ends.
        if (coverView.getVisibility() == View.VISIBLE) {
            renderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    coverView.startAnimation(alphaAnimation);
                    coverView.setVisibility(INVISIBLE);
                }
            }, 200);
        }
    }
}
