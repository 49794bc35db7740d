/*
 * Ties the button's alpha to its clickable and enabled flags. Each overridden setter calls the
 * base setter first and then works out the alpha again from both flags.
 */
package com.cyvimex.zhangshangbaiyin.wedgit.Button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** The login pages' button: dimmed while it is not clickable or not enabled. */
public class VariableStateButton extends AppCompatButton {

    public VariableStateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        // This runs after super so that isClickable reads the new value. Example: clickable false
        // with enabled true gives an alpha of 0.5.
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    private void updateAlpha() {
        setAlpha(isClickable() && isEnabled() ? 1f : 0.5f);
    }
}
