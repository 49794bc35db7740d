package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.activity.Forum.Forum_AllActivity;
import com.cyvimex.zhangshangbaiyin.activity.Forum.PostActivity;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.RegistIdentifyPhoneActivity;
import com.cyvimex.zhangshangbaiyin.activity.side.SideDetailActivity;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity;

import config.AppConfigManager;

/**
 * Opens the login and agreement screens, and builds the Intents of the screens that links open.
 */
public class AgreementLauncher {

    /** Opens the login screen. */
    public static void goLogin(Context context) {
        start(context, new Intent(context, LoginActivity.class));
    }

    /** The privacy policy page the server names. */
    public static void openPrivacy(Context context) {
        // This goes through the router: an empty URL opens nothing, and an http(s) URL opens the
        // web screen.
        ActivityNavigator.jump(context, AppConfigManager.getInstance().getPrivacyUrl(), false);
    }

    /** The service agreement page the server names. */
    public static void openService(Context context) {
        ActivityNavigator.jump(context, AppConfigManager.getInstance().getServiceUrl(), false);
    }

    /** Opens the first step of registration. */
    public static void jumpToRegister(Context context) {
        start(context, new Intent(context, RegistIdentifyPhoneActivity.class));
    }

    /** The list of all forums, titled by the link. */
    public static Intent getAllForumIntent(String title) {
        // These Intents are built on the application context. Whoever starts one from a
        // non-Activity context needs NEW_TASK, which ActivityNavigator.start adds.
        Intent intent = new Intent(MyApplication.mContext, Forum_AllActivity.class);
        intent.putExtra("title", title);
        return intent;
    }

    /** The web screen on the link's {@code url} parameter; null when the link names no page. */
    public static Intent getWebViewIntent(Uri uri) {
        // getQueryParameter throws on an opaque URI such as "mailto:x", hence the isHierarchical
        // check.
        String url = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new Intent(MyApplication.mContext, SystemWebviewActivity.class).putExtra("url", url);
    }

    /** The post screen of a thread, at the given reply, with the comment box open when asked. */
    public static Intent buildThreadIntent(String tid, String replyId, String toComment) {
        Intent intent = new Intent(MyApplication.mContext, PostActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("replyid", replyId);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** The detail screen of a side (classified) entry; the scenario goes only when the link has one. */
    public static Intent buildDetailIntent(String sid, String replyId, String scenario, boolean isScenario,
                                           String title, String toComment) {
        Intent intent = new Intent(MyApplication.mContext, SideDetailActivity.class);
        intent.putExtra("sid", sid);
        intent.putExtra("reply_id", replyId);
        if (isScenario) {
            intent.putExtra("scenario", scenario);
        }
        intent.putExtra("title", title);
        intent.putExtra("toComment", toComment);
        return intent;
    }

    /** Opens a link through the app's router (a web page for http(s) links). */
    public static void openUrl(Context context, String url, Bundle bundle) {
        ActivityNavigator.openLink(context, url, false);
    }

    /** The text a publish link brings along (its {@code content} parameter), or null. */
    public static String getContent(Uri uri) {
        // This uses the same isHierarchical check; the result is null when the parameter is
        // absent.
        return uri.isHierarchical() ? uri.getQueryParameter("content") : null;
    }

    private static void start(Context context, Intent intent) {
        // Unlike ActivityNavigator.start, there is no null or resolve check here: every Intent
        // passed here names its class.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
