package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import config.AppConfigManager;

public class ConfigHelper {

    /** Whether the login pages have a white status bar. */
    public static boolean isLoginStatusWhite(Context context) {
        return AppConfigManager.getInstance().isLoginStatusWhite();
    }
}
