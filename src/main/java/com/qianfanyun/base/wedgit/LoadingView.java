/*
 * A full-size layer laid over a screen's content that shows one state at a time: a spinner, a
 * failure message the user taps to retry, or empty text with its hint. Each show method goes
 * through show(), which makes that state's views visible, hides the rest, shows the layer and
 * brings it above its siblings. The back button lives outside the centred box, so the state
 * methods leave it alone and it is toggled on its own.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The page state layer laid over a screen's content: loading, failed (tap to retry) or empty.
 */
public class LoadingView extends FrameLayout {

    private final ProgressBar progressBar;
    private final TextView textEmpty;
    private final TextView textEmptyHint;
    private final TextView textFailed;
    private final TextView backButton;
    /**
     * Looked up when the failure text is tapped rather than captured at construction, so a
     * listener set later still takes effect; while null, a tap does nothing.
     */
    private OnClickListener onFailedClickListener;
    /**
     * The code last passed to showFailed; 0 until showFailed is first called.
     */
    private int failedCode;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // A clickable view consumes the touches it receives, so taps on the layer do not fall
        // through to the content beneath it.
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textEmpty = new TextView(context);
        textEmptyHint = new TextView(context);
        textFailed = new TextView(context);
        textEmpty.setGravity(Gravity.CENTER);
        textEmptyHint.setGravity(Gravity.CENTER);
        textFailed.setGravity(Gravity.CENTER);
        textFailed.setOnClickListener(v -> {
            if (onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            }
        });
        backButton = new TextView(context);
        backButton.setText("返回");
        backButton.setVisibility(GONE);
        // Added straight to the frame, so it sits at the frame's top start corner and not in the
        // centred box.
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        box.addView(progressBar);
        box.addView(textEmpty);
        box.addView(textEmptyHint);
        box.addView(textFailed);
        addView(box, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden, so isShowing is false until one of the show methods runs.
        setVisibility(GONE);
    }

    private void show(View only) {
        progressBar.setVisibility(only == progressBar ? VISIBLE : GONE);
        textEmpty.setVisibility(only == textEmpty ? VISIBLE : GONE);
        // Keyed to textEmpty as well, so the hint appears only with the empty state and never on
        // its own.
        textEmptyHint.setVisibility(only == textEmpty ? VISIBLE : GONE);
        textFailed.setVisibility(only == textFailed ? VISIBLE : GONE);
        setVisibility(VISIBLE);
        // Moves the layer to the top of its parent's drawing order, so it covers content views
        // added after it.
        bringToFront();
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void showLoading() {
        showLoading(false);
    }

    /** Shows the spinner; a transparent layer lets the content show through. */
    public void showLoading(boolean transparent) {
        // True swaps the white background for a transparent one.
        if (transparent) {
            setBackgroundColor(Color.TRANSPARENT);
        }
        show(progressBar);
    }

    /** Shows the failure with its code; a tap on it calls the failed-click listener. */
    public void showFailed(int code) {
        failedCode = code;
        // For example, code 404 shows "加载失败(404)，点击重试".
        textFailed.setText("加载失败(" + code + ")，点击重试");
        show(textFailed);
    }

    public int getFailedCode() {
        return failedCode;
    }

    public TextView getTextFailed() {
        return textFailed;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void showEmpty(String text, String hint, boolean clickable) {
        textEmpty.setText(text);
        textEmptyHint.setText(hint);
        // With true, the empty text takes touches itself, so a tap on it is not handled by the
        // layer.
        textEmpty.setClickable(clickable);
        show(textEmpty);
    }

    public TextView getTextEmpty() {
        return textEmpty;
    }

    public TextView getTextEmptyHint() {
        return textEmptyHint;
    }

    /** Shows a back button on the layer that calls the listener (the int is unused). */
    public void showBackButton(OnClickListener listener, int unused) {
        backButton.setOnClickListener(listener);
        backButton.setVisibility(VISIBLE);
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public void dismissLoadingView() {
        // Hides the whole layer; the back button's own visibility is left as it was.
        setVisibility(GONE);
    }
}
