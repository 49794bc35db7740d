package com.qianfanyun.skinlibrary.helper;

import android.content.Context;

import config.AppConfigManager;

/** Reads display settings for the screens. */
public class ConfigHelper {

    /** Whether anonymous posting is on (1) or off (0), from the base settings. */
    public static int getAnonymous(Context context) {
        return AppConfigManager.getInstance().getAnonymous();
    }
}
