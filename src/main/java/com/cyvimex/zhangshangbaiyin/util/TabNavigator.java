package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Intent;

import com.cyvimex.zhangshangbaiyin.MainTabActivity;

/** Switches the main screen to one of its tabs. */
public class TabNavigator {

    /** Brings the main screen to the front on the given tab (extra {@code tab}). */
    public static void switchTab(Activity activity, int tab) {
        Intent intent = new Intent(activity, MainTabActivity.class);
        intent.putExtra("tab", tab);
        // CLEAR_TOP closes the screens above the main screen; SINGLE_TOP hands the intent to that
        // running screen instead of starting a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }
}
