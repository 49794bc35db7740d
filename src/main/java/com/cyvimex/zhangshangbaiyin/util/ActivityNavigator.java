package com.cyvimex.zhangshangbaiyin.util;

import android.content.Context;

/** The app's router: turns a link into the screen it names. */
public class ActivityNavigator {

    public static void jump(Context context, String url, boolean flag) {
        // The routing issue fills this.
    }
}
