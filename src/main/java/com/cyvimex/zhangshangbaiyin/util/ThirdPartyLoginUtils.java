/*
 * Starts a sign-in with a social platform through the UMeng share API and passes the answer on.
 * Each of the three public entry points picks a SHARE_MEDIA platform and a type string, and signIn
 * asks that platform for the user's info. On success, the uid, unionid and name are read from the
 * answer's map and posted together with the type. A failed or cancelled sign-in posts nothing.
 */
package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Context;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Signs in with a platform for the login page: the platform's answer is posted on the app's bus
 * as a Webview_ThirdWebLoginEvent "from_login", which the login page turns into the app's login.
 */
public class ThirdPartyLoginUtils {

    public static void loginQQ(Context context, Activity activity, boolean webAuth) {
        // Only the activity is passed on. The type string goes into the event so that the receiver
        // can tell which platform answered.
        signIn(activity, SHARE_MEDIA.QQ, "qq");
    }

    public static void loginWechat(Context context, Activity activity, boolean webAuth) {
        signIn(activity, SHARE_MEDIA.WEIXIN, "wechat");
    }

    public static void loginWeibo(Context context, Activity activity, boolean webAuth) {
        signIn(activity, SHARE_MEDIA.SINA, "weibo");
    }

    private static void signIn(Activity activity, SHARE_MEDIA platform, final String type) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA media, Map<String, String> data) {
                // Map.get gives null for a key the platform did not send, so a missing unionid
                // reaches the event as null.
                MyApplication.getBus().post(new Webview_ThirdWebLoginEvent("from_login", type, data.get("uid"), data.get("unionid"), data.get("name")));
            }

            // Errors and cancels post no event, so nothing on the bus hears about them.
            @Override
            public void onError(SHARE_MEDIA media, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
            }
        });
    }
}
