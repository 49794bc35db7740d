package com.cyvimex.zhangshangbaiyin.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A line of warning text under a form; hidden until there is a warning. */
public class WarningView extends AppCompatTextView {

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showWarning(String text) {
        // Sets the text before showing the view, so an old warning never appears.
        setText(text);
        setVisibility(VISIBLE);
    }
}
