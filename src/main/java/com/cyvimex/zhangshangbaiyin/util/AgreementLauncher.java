package com.cyvimex.zhangshangbaiyin.util;

import android.content.Context;
import android.content.Intent;

import com.cyvimex.zhangshangbaiyin.activity.login.RegistIdentifyPhoneActivity;

import config.AppConfigManager;

/** Opens the agreements, login and registration. */
public class AgreementLauncher {

    /** The privacy policy page the server names. */
    public static void openPrivacy(Context context) {
        ActivityNavigator.jump(context, AppConfigManager.getInstance().getPrivacyUrl(), false);
    }

    /** The service agreement page the server names. */
    public static void openService(Context context) {
        ActivityNavigator.jump(context, AppConfigManager.getInstance().getServiceUrl(), false);
    }

    /** Registration, step one. */
    public static void jumpToRegister(Context context) {
        Intent intent = new Intent(context, RegistIdentifyPhoneActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
