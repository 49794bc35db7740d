/*
 * Follows links through MiPushActivity (TestServer.push) and checks the next Activity it started:
 * its class and extras, or a VIEW Intent carrying the link that was handed on. Each test starts a
 * fresh ApiServer as a guest, logs in through TestServer.login where a screen needs a user, and
 * reloads settings with loadSettings after changing server.settings. installViewerFor registers a
 * resolving activity for one exact link, so tests can read back what was passed to the system.
 */
package com.cyvimex.zhangshangbaiyin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.cyvimex.zhangshangbaiyin.activity.DatingRadarActivity;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.MiPushActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.DatingFootprintActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.JoinBoardActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.MyMeetActivity;
import com.cyvimex.zhangshangbaiyin.activity.pangolin.CloudGameActivity;
import com.cyvimex.zhangshangbaiyin.powerfusearch.activity.PowerfulSearchActivity;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountManager;
import apiserver.ApiServer;
import config.AppConfigManager;
import testutil.TestServer;

/** Links given to the app as a push delivers them (MiPushActivity), through the router to their screens. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /**
     * A new server is started for each test; it holds the users and the settings the app fetches
     * through base/setting.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Logging out first means every test begins as a guest, so the login gate applies until a
        // test logs in.
        AccountManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts MiPushActivity on the link and returns the Intent it started, or null. */
    private static Intent open(String link) {
        // push returns only once MiPushActivity is finishing, so any Activity it started is
        // already recorded. getNextStartedActivity gives null when nothing was started, which the
        // assertNull checks rely on.
        return shadowOf(TestServer.push(link)).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Lets the system take VIEW links of the given url, as an installed app would. */
    private static void installViewerFor(String url) {
        // Only VIEW Intents for this url are given the viewer. A handed-on link therefore
        // resolves, and open returns it, only when it equals url, so the getDataString assertions
        // also confirm the rewritten link.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void plainLinkOpensItsScreen() {
        assertScreen(DatingRadarActivity.class, open("zhangshangbaiyin://meetradar"));
    }

    @Test
    public void queryValuesBecomeExtras() {
        // The query's type is read as an int into show_type, beside a history extra of 0.
        Intent games = open("zhangshangbaiyin://hot_games?type=2");
        assertScreen(CloudGameActivity.class, games);
        assertEquals(0, games.getIntExtra("history", -1));
        assertEquals(2, games.getIntExtra("show_type", -1));
        // A missing type gives show_type 0, an empty type gives 1 and a non-numeric x gives 0, so
        // empty and missing are not treated alike.
        assertEquals(0, open("zhangshangbaiyin://hot_games").getIntExtra("show_type", -1));
        assertEquals(1, open("zhangshangbaiyin://hot_games?type=").getIntExtra("show_type", -1));
        assertEquals(0, open("zhangshangbaiyin://hot_games?type=x").getIntExtra("show_type", -1));
        // tagFeed passes its query values on unconverted, as string extras.
        Intent tag = open("zhangshangbaiyin://tagFeed?tag_id=5&type=1");
        assertEquals("5", tag.getStringExtra("tag_id"));
        assertEquals("1", tag.getStringExtra("type"));
    }

    @Test
    public void loginGateSendsGuestsToLogin() {
        // As a guest, meet_visitor opens LoginActivity. After the login, the same link reaches
        // DatingFootprintActivity with type kept as the string "1".
        assertScreen(LoginActivity.class, open("zhangshangbaiyin://meet_visitor?type=1"));
        TestServer.login(server, "amy", "secret1");
        Intent footprints = open("zhangshangbaiyin://meet_visitor?type=1");
        assertScreen(DatingFootprintActivity.class, footprints);
        assertEquals("1", footprints.getStringExtra("type"));
    }

    @Test
    public void handlerStartsTheScreenItself() {
        // joinForum with a uid opens JoinBoardActivity carrying that uid; without a uid, no
        // Activity is started.
        Intent board = open("zhangshangbaiyin://joinForum?uid=7");
        assertScreen(JoinBoardActivity.class, board);
        assertEquals("7", board.getStringExtra("uid"));
        assertNull(open("zhangshangbaiyin://joinForum"));
    }

    @Test
    public void handlersHandOnToTheHubOrTheRouter() {
        ApiServer.User bob = TestServer.login(server, "bob", "secret1");
        // CcbHandler adds the user's uid to the link.
        String ccb = "zhangshangbaiyin://ccb?uid=" + bob.uid;
        installViewerFor(ccb);
        Intent hub = open("zhangshangbaiyin://ccb");
        assertEquals(Intent.ACTION_VIEW, hub.getAction());
        assertEquals(ccb, hub.getDataString());
        // A link with a query of its own gets the uid as one more parameter.
        installViewerFor(ccb = "zhangshangbaiyin://ccb?from=home&uid=" + bob.uid);
        assertEquals(ccb, open("zhangshangbaiyin://ccb?from=home").getDataString());

        // usercenter is handed on as the channel link with cid 4, so the viewer is registered for
        // that link, not for usercenter.
        installViewerFor("zhangshangbaiyin://channel?cid=4");
        assertEquals("zhangshangbaiyin://channel?cid=4", open("zhangshangbaiyin://usercenter").getDataString());
    }

    @Test
    public void searchLinkFollowsTheServerSetting() {
        // search_type 2 opens PowerfulSearchActivity with the keyword, 3 opens
        // SystemWebviewActivity on search_url, and 1 passes the link on unchanged to the system.
        server.settings.put("search_type", 2);
        server.settings.put("search_url", server.getBaseUrl() + "search");
        loadSettings();
        Intent search = open("zhangshangbaiyin://forumsearch?keyword=silver");
        assertScreen(PowerfulSearchActivity.class, search);
        assertEquals("silver", search.getStringExtra("keyword"));

        server.settings.put("search_type", 3);
        loadSettings();
        Intent web = open("zhangshangbaiyin://forumsearch?keyword=silver");
        assertScreen(SystemWebviewActivity.class, web);
        assertEquals(server.getBaseUrl() + "search", web.getStringExtra("url"));

        server.settings.put("search_type", 1);
        loadSettings();
        installViewerFor("zhangshangbaiyin://forumsearch?keyword=silver");
        assertEquals("zhangshangbaiyin://forumsearch?keyword=silver", open("zhangshangbaiyin://forumsearch?keyword=silver").getDataString());
    }

    /**
     * Clears the cached config so loadBaseSetting fetches base/setting from the server again, then
     * runs the main looper until the callback sets the flag, whatever ok is. The one-element array
     * lets the lambda write that flag.
     */
    private static void loadSettings() {
        boolean[] done = {false};
        AppConfigManager.getInstance().clearCache();
        AppConfigManager.getInstance().loadBaseSetting(ok -> done[0] = true);
        TestServer.await(() -> done[0]);
    }

    @Test
    public void routerRules() {
        // myencounter is taken by MyMeetHandler and by EncounterRoute: the first in the list wins.
        TestServer.login(server, "cat", "secret1");
        Intent meet = open("zhangshangbaiyin://myencounter?type=2");
        assertScreen(MyMeetActivity.class, meet);
        assertEquals("2", meet.getStringExtra("type"));

        // A host no handler takes goes to the system when something takes it, else nothing opens.
        assertNull(open("zhangshangbaiyin://nosuchhost?x=1"));
        installViewerFor("zhangshangbaiyin://nosuchhost?x=1");
        assertEquals("zhangshangbaiyin://nosuchhost?x=1", open("zhangshangbaiyin://nosuchhost?x=1").getDataString());

        // A plain https link opens the in-app SystemWebviewActivity, with the full url as the url
        // extra.
        Intent web = open("https://example.org/page?a=1");
        assertScreen(SystemWebviewActivity.class, web);
        assertEquals("https://example.org/page?a=1", web.getStringExtra("url"));
    }
}
