// Stand-in for the Aliyun player SDK's player (com.aliyun.player.AliPlayer), which can't be had.
// It decodes and renders nothing: prepare() opens the source as a player would (a file that
// exists, an http(s) URL that answers 2xx) and reports prepared, then rendering start once
// started; a source it cannot open is reported to the error listener.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;

public class AliPlayer implements IPlayer {

    /** Error code of a source that can't be opened at all (no such file, no answer). */
    public static final int ERROR_OPEN_FAILED = 4001;

    public enum State {
        IDLE, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, ERROR
    }

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnErrorListener onErrorListener;
    private UrlSource source;
    private State state = State.IDLE;
    private boolean startWhenPrepared;
    private boolean rendered;
    private int generation;

    /**
     * The context is ignored. In the SDK, AliPlayer is an interface and a player is made by
     * AliPlayerFactory.createAliPlayer(context).
     */
    public AliPlayer(Context context) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
        reset(State.IDLE);
    }

    public UrlSource getDataSource() {
        return source;
    }

    /** Nothing is drawn, so the scale mode changes nothing. */
    public void setScaleMode(ScaleMode scaleMode) {
    }

    /** Nothing plays to an end, so looping changes nothing. */
    public void setLoop(boolean loop) {
    }

    public State getState() {
        return state;
    }

    /** Opens the source off the main thread; the outcome reaches the listeners on the main thread. */
    public void prepare() {
        final int current = ++generation;
        final String uri = source == null ? null : source.getUri();
        state = State.PREPARING;
        new Thread(() -> {
            ErrorInfo error = open(uri);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (current == generation) {
                    onOpened(error);
                }
            });
        }).start();
    }

    public void start() {
        if (state == State.PREPARED || state == State.PAUSED) {
            state = State.STARTED;
            if (!rendered) {
                rendered = true;
                if (onRenderingStartListener != null) {
                    onRenderingStartListener.onRenderingStart();
                }
            }
        } else if (state == State.PREPARING) {
            startWhenPrepared = true;
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == State.STARTED) {
            state = State.PAUSED;
        }
    }

    public void stop() {
        reset(State.STOPPED);
    }

    private void reset(State next) {
        generation++;
        startWhenPrepared = false;
        rendered = false;
        state = next;
    }

    private void onOpened(ErrorInfo error) {
        if (error != null) {
            state = State.ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(error);
            }
            return;
        }
        state = State.PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (startWhenPrepared) {
            startWhenPrepared = false;
            start();
        }
    }

    private static ErrorInfo open(String uri) {
        if (uri == null || uri.isEmpty()) {
            return new ErrorInfo(ERROR_OPEN_FAILED);
        }
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int code = connection.getResponseCode();
                connection.disconnect();
                return code / 100 == 2 ? null : new ErrorInfo(code);
            }
            File file = uri.startsWith("file:") ? new File(new URL(uri).toURI()) : new File(uri);
            return file.isFile() && file.canRead() ? null : new ErrorInfo(ERROR_OPEN_FAILED);
        } catch (IOException | URISyntaxException | IllegalArgumentException e) {
            return new ErrorInfo(ERROR_OPEN_FAILED);
        }
    }
}
