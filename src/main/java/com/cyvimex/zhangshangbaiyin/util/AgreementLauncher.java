package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;

/**
 * Opens the login and agreement screens, and builds the Intents of the screens that links open.
 */
public class AgreementLauncher {

    /** Opens the login screen. */
    public static void goLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    /** The text a publish link carries in its content parameter, "" when it has none. */
    public static String getContent(Uri uri) {
        String content = uri.isHierarchical() ? uri.getQueryParameter("content") : null;
        return content == null ? "" : content;
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
