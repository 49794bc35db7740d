package com.qianfanyun.base.util;

import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Drawable helpers. */
public class DrawableUtils {

    /** A copy of the drawable tinted in the colour. */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate() first, so the tint does not reach other drawables loaded from the same
        // resource.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
