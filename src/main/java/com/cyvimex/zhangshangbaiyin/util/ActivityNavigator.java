package com.cyvimex.zhangshangbaiyin.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublicEnterFrom;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublishPageParmer;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity;

import java.util.Arrays;
import java.util.List;

import dispatch.ExternalRouteHub;
import router.RouteHandler;

/**
 * The app's router: an http(s) link opens the web screen; otherwise the link's host is offered to
 * each handler in turn, and the first that takes it builds the Intent to start. A host that no
 * handler takes goes to {@link ExternalRouteHub}.
 */
public class ActivityNavigator {

    private static final List<RouteHandler> HANDLERS = Arrays.asList(
            // issue 3
            // issue 4
            // issue 5
            // issue 7
            new app.route.PublishLinkHandler(),
            new app.route.PaiPublishVideoRoute()
    );

    public static void jump(Context context, String url, boolean flag) {
        openLink(context, url, flag);
    }

    public static void openLink(Context context, String url, boolean flag) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            start(context, new Intent(context, SystemWebviewActivity.class).putExtra("url", url));
            return;
        }
        String host = Uri.parse(url).getHost();
        if (host != null) {
            for (RouteHandler handler : HANDLERS) {
                if (handler.matchesHost(context, host)) {
                    start(context, handler.buildIntent(context, url, null));
                    return;
                }
            }
        }
        Intent intent = ExternalRouteHub.Companion.createIntent(context, url, null);
        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            start(context, intent);
        }
    }

    public static void startPublish(Context context, int sid) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        pageParmer.sid = sid;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        intent.putExtra("pageParmer", pageParmer);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
