package com.cyvimex.zhangshangbaiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.MiPushActivity;
import com.cyvimex.zhangshangbaiyin.activity.StartActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity;
import com.cyvimex.zhangshangbaiyin.powerfusearch.activity.PowerfulSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountManager;
import apiserver.ApiServer;
import config.AppConfigManager;
import testutil.TestServer;

/**
 * The start: the launcher and the push entry load the base settings, then the launcher opens login
 * for a user who is not logged in, else the main screen. Run with -Dlink=URL it is
 * the README's try command: the link goes through MiPushActivity and the screen it opened is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        AccountManager.getInstance().clear();
    }

    @Test
    public void startOpensTheScreen() {
        String link = System.getProperty("link");
        // With no link the launcher starts. A link is sent as an ACTION_VIEW intent to
        // MiPushActivity, as a push would deliver it.
        Activity entry = link == null
                ? Robolectric.buildActivity(StartActivity.class).setup().get()
                : Robolectric.buildActivity(MiPushActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        try {
            TestServer.await(() -> shadowOf(entry).peekNextStartedActivity() != null);
        } catch (AssertionError timedOut) {
            // A link may open nothing; the launcher always opens a screen.
            if (link == null) {
                throw timedOut;
            }
        }
        // This pops the intent, so it is read once and used both for printing and for the checks.
        Intent next = shadowOf(entry).getNextStartedActivity();
        System.out.println("opened: " + describe(next));
        if (link == null) {
            assertNotNull(next);
            // No one logs in here and tearDown clears the account, so the launcher must pick
            // login.
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    /** Starts the launcher and returns the screen it opened once it is done. */
    private static String launch() {
        Activity launcher = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Waiting for the launcher to finish ensures the settings load and the choice of screen
        // have both ended.
        TestServer.await(launcher::isFinishing);
        return shadowOf(launcher).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAndPushLoadTheSettingsBeforeLinks() throws Exception {
        TestServer.login(server, "lee", "pw");
        // The forumsearch link must follow this value, which only the launcher's load can have
        // fetched.
        server.settings.put("search_type", 2);
        assertEquals(MainTabActivity.class.getName(), launch());
        // The start loaded them: the link follows them with the server gone.
        server.stop();
        Intent search = shadowOf(TestServer.push("zhangshangbaiyin://forumsearch?keyword=tea")).getNextStartedActivity();
        assertEquals(PowerfulSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("tea", search.getStringExtra("keyword"));

        // Once the cache is cleared and the server is still down, the launcher must still open the
        // main screen for a logged-in user.
        AppConfigManager.getInstance().clearCache();
        assertEquals(MainTabActivity.class.getName(), launch());

        // The push entry must fetch this new publish_type itself, because the launcher's last load
        // failed.
        server = TestServer.start();
        server.settings.put("publish_type", 1);
        // The editor is checked with image and video read access already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Intent editor = shadowOf(TestServer.push("zhangshangbaiyin://forumpublish?fid=2")).getNextStartedActivity();
        assertEquals(NewForumPublishActivity.class.getName(), editor.getComponent().getClassName());
    }

    private static String describe(Intent intent) {
        if (intent == null) {
            return "nothing";
        }
        // An implicit intent has no component, so its toString stands in.
        StringBuilder text = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                text.append(' ').append(key).append('=').append(extras.get(key));
            }
        }
        return text.toString();
    }
}
