package com.qianfanyun.base.util;

import android.content.Context;

import config.AppConfigManager;

/** Which login ways the server's base settings switch on. */
public class LoginSwitchUtils {

    public static boolean isOneClickLogin(Context context) {
        return AppConfigManager.getInstance().getOneClickLogin() == 1;
    }
}
