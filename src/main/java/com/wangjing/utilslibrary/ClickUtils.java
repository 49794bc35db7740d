package com.wangjing.utilslibrary;

import android.os.SystemClock;

public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClick;

    /** True for a click that follows the previous one within half a second. */
    public static synchronized boolean isFastClick() {
        // uptimeMillis does not jump when the wall clock changes.
        long now = SystemClock.uptimeMillis();
        // The first click is never fast. Every call moves the mark, so taps 400 ms apart all count
        // as fast. The mark is shared by all views.
        boolean fast = lastClick != 0 && now - lastClick < MIN_INTERVAL;
        lastClick = now;
        return fast;
    }
}
