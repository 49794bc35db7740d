// Stand-in for the Aliyun player SDK (com.aliyun.player), which can't be had: the listener types
// and scale modes the app's video code uses.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

public interface IPlayer {

    /**
     * Only one of the SDK's modes; it also has SCALE_ASPECT_FILL and SCALE_TO_FILL.
     */
    enum ScaleMode {
        SCALE_ASPECT_FIT
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}
