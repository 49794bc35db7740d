/*
 * Links with no host, such as a bare scheme-specific string, skip the handlers and go straight to
 * ExternalRouteHub. Every path ends in start, which drops a null Intent and an implicit Intent
 * that no installed activity resolves, and adds FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity. startPublish opens the post editor directly rather than through a link.
 */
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

    /**
     * Built once when the class loads and shared by every call; Arrays.asList gives a fixed-size
     * list. The loop in openLink stops at the first handler that accepts, so an earlier entry
     * shadows any later entry that accepts the same host.
     */
    private static final List<RouteHandler> HANDLERS = Arrays.asList(new RouteHandler[]{
            new app.route.AllForumHandler(),
            new app.route.BlackListHandler(),
            new app.route.CcbHandler(),
            new app.route.CcbRouteHandler(),
            new app.route.CharmRankRouteHandler(),
            new app.route.ChatGroupListHandler(),
            new app.route.ChatHandler(),
            new app.route.CouponDetailRoute(),
            new app.route.DatingFootprintHandler(),
            new app.route.DatingProfileRouteHandler(),
            new app.route.DatingRadarRouteHandler(),
            new app.route.ForumChannelHandler(),
            new app.route.ForumSearchLinkHandler(),
            new app.route.HotGamesLinkHandler(),
            new app.route.JoinForumLinkHandler(),
            new app.route.LiveLinkHandler(),
            new app.route.MatchmakerRouteHandler(),
            new app.route.MiniVideoHandler(),
            new app.route.MyCouponRoute(),
            new app.route.MyMeetGiftHandler(),
            new app.route.MyMeetHandler(),
            new app.route.NovelHandler(),
            new app.route.PaiMyTopicHandler(),
            new app.route.PayVideoListRoute(),
            new app.route.PersonArticleRoute(),
            new app.route.PlayedGamesRoute(),
            new app.route.PowerfulSearchRoute(),
            new app.route.ReadNovelsRoute(),
            new app.route.RegisterRoute(),
            new app.route.SidePanelLinkHandler(),
            new app.route.SmallVideoLinkHandler(),
            new app.route.TabsLinkHandler(),
            new app.route.TagFeedLinkHandler(),
            new app.route.ThreadRouteHandler(),
            new app.route.UserCollectVideoRoute(),
            new app.route.VideoDetailRouteHandler(),
            new app.route.VideoListHandler(),
            new app.route.WebViewHandler(),
            new app.route.YunInfoHandler(),
            // after MyMeetHandler, which owns myencounter
            new app.route.EncounterRoute(),
            new app.route.NewGroupHandler(),
            new app.route.TakeoutLinkHandler(),
            new app.route.FaceAuthRouteHandler(),
            new app.route.ClearChatRecordsRoute(),
            new app.route.CcbSdkRoute(),
            new app.route.CreateLiveRoute(),
            new app.route.MiniProgramLinkHandler(),
            new app.route.PaiPublishHandler(),
            new app.route.PrivacyUserRoute(),
            new app.route.PublishLinkHandler(),
            new app.route.PaiPublishVideoRoute(),
    });

    public static void jump(Context context, String url, boolean flag) {
        // Hands the same arguments to openLink.
        openLink(context, url, flag);
    }

    public static void openLink(Context context, String url, boolean flag) {
        // A null or empty link opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            start(context, new Intent(context, SystemWebviewActivity.class).putExtra("url", url));
            return;
        }
        // Uri.parse itself returns a Uri, but getHost returns null for a link without an
        // authority; such a link skips the loop.
        String host = Uri.parse(url).getHost();
        if (host != null) {
            for (RouteHandler handler : HANDLERS) {
                if (handler.matchesHost(context, host)) {
                    // The handler receives the whole link, not only the host. If the chosen
                    // handler returns null, start opens nothing and no later handler is tried.
                    start(context, handler.buildIntent(context, url, null));
                    return;
                }
            }
        }
        start(context, ExternalRouteHub.Companion.createIntent(context, url, null));
    }

    /** Opens the post editor with no forum chosen, for the given video id (0 for none). */
    public static void startPublish(Context context, int sid) {
        // Builds its page parameters here instead of parsing a link, and passes sid through
        // unchanged, 0 included.
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDEFAULT;
        pageParmer.sid = sid;
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        intent.putExtra("pageParmer", pageParmer);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        // A handler may return null, which means there is nothing to open.
        if (intent == null) {
            return;
        }
        // An Intent for the system to resolve (ExternalRouteHub's) is started only when something takes it.
        if (intent.getComponent() == null && intent.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
