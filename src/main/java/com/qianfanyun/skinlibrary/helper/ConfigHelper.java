package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import config.AppConfigManager;

public class ConfigHelper {

    /** Whether the login pages have a white status bar. */
    public static boolean isLoginStatusWhite(Context context) {
        // The context is not read. This is false until the settings load.
        return AppConfigManager.getInstance().isLoginStatusWhite();
    }

    /** Whether anonymous posting is on (1) or off (0), from the base settings. */
    public static int getAnonymous(Context context) {
        // This is 0 when the key is absent or the settings are not loaded.
        return AppConfigManager.getInstance().getAnonymous();
    }
}
