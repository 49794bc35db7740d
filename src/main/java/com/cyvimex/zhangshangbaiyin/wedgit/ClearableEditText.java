/*
 * Turns a release at the end of the input into a clear event. onTouchEvent checks whether an
 * ACTION_UP lands within the end drawable's width, measured in from the right padding. If so, it
 * calls the listener set by setOnClickClearListener and skips the normal touch handling.
 */
package com.cyvimex.zhangshangbaiyin.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An input with a clear icon at its end (its drawableEnd); a tap on the icon calls the listener. */
public class ClearableEditText extends AppCompatEditText {

    public interface OnClickClearListener {
        void onClick();
    }

    private OnClickClearListener onClickClearListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClickClearListener(OnClickClearListener listener) {
        onClickClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of getCompoundDrawablesRelative is the end drawable.
        Drawable clear = getCompoundDrawablesRelative()[2];
        // Example: width 600, right padding 20 and an icon 48 wide mean a release at x 532 or more
        // counts as a tap on the icon. Down and move events still reach the base handling.
        if (event.getAction() == MotionEvent.ACTION_UP && clear != null && onClickClearListener != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            onClickClearListener.onClick();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
