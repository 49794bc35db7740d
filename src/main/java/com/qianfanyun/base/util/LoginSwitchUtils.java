package com.qianfanyun.base.util;

import android.content.Context;

import com.cyvimex.zhangshangbaiyin.util.ActivityNavigator;

import config.AppConfigManager;

/** The login options the server's base settings switch on or off. */
public class LoginSwitchUtils {

    /**
     * The context is not read. The answer comes from the base settings and is false until they
     * load.
     */
    public static boolean isOneClickLogin(Context context) {
        return AppConfigManager.getInstance().isOneClickLogin();
    }

    /**
     * This is on by default. It is true when the key is absent or the settings are not loaded yet.
     */
    public static boolean isForgetPasswordEnabled(Context context) {
        return AppConfigManager.getInstance().isForgetPasswordOpen();
    }

    /** Opens the server's page for a forgotten password. */
    public static void openForgetPassword(Context context) {
        ActivityNavigator.jump(context, AppConfigManager.getInstance().getForgetPasswordUrl(), false);
    }
}
