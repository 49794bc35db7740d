/*
 * Drives AnonymousPersonHomeActivity against a local test server: opening it from a privacy link,
 * fading the title bar on scroll, adding and removing a user from the blacklist through the share
 * sheet, the login prompt for a logged-out user, and the greet event. Each test starts a fresh
 * server with no account, and tests that need a user log in themselves. open() builds the activity
 * through setup and drains the main looper, so posted work has run before any assertion. tearDown
 * destroys the activity before stopping the server. withText and tapBlacklist reach dialog entries
 * by their visible label rather than by id.
 */
package com.cyvimex.zhangshangbaiyin.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.qianfanyun.base.entity.event.pai.PaiGreetEvent;
import com.qianfanyun.base.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import account.AccountManager;
import apiserver.ApiServer;
import apiserver.ProfileEndpoints;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class AnonymousPersonHomeActivityTest {

    /**
     * Holds the avatar image file; the JUnit rule deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApiServer server;
    private ActivityController<AnonymousPersonHomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AccountManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        // controller stays null when a test fails before open(), so destroy is guarded.
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private AnonymousPersonHomeActivity open(Intent intent) {
        controller = Robolectric.buildActivity(AnonymousPersonHomeActivity.class, intent).setup();
        // Runs tasks posted during setup so views filled by them are ready when open() returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Depth-first search in child index order that returns the first TextView whose text equals
     * the given string, or null. contentEquals compares only the characters, so a styled
     * CharSequence still matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the share sheet for the user and taps its blacklist entry. */
    private void tapBlacklist(AnonymousPersonHomeActivity activity, int userId, boolean inBlacklist, String entry) {
        // The fields are set directly, so the sheet offers the add or the remove entry as the test
        // needs without loading a profile; inBlacklist is stored as 1 or 0.
        activity.userId = userId;
        activity.inBlacklist = inBlacklist ? 1 : 0;
        activity.share = new CompanyActivityEntity.ExtItemEntity.ShareBean();
        activity.showShareDialog();
        // The latest dialog is the share sheet just shown; its decor view is searched for the
        // entry label.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), entry).performClick();
    }

    @Test
    public void privacyLinkOpensThePrivacyNoticeWithNameAndAvatar() throws Exception {
        File avatar = folder.newFile("a.png");
        // An 8x8 RGB PNG gives the link's avatar path a real image that can be decoded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", avatar);
        Intent intent = shadowOf(TestServer.push("zhangshangbaiyin://privacyuser?username=小白&avatar="
                + avatar.getAbsolutePath() + "&gender=2")).getNextStartedActivity();
        assertEquals(AnonymousPersonHomeActivity.class.getName(), intent.getComponent().getClassName());
        // The gender from the link travels under the extra key "genear", the key this test expects
        // the activity to read.
        assertEquals(2, intent.getIntExtra("genear", 0));

        AnonymousPersonHomeActivity activity = open(intent);
        assertEquals(2, activity.gender);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_blacklist).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        assertEquals("对方设置了隐私保护，\n您无法查看他的信息", ((TextView) activity.findViewById(R.id.tv_black_msg)).getText().toString());
        View header = activity.rv_header.getChildAt(0);
        assertTrue(withText(header, "小白") != null);
        // The avatar is taken to be the header's first child.
        ImageView avatarView = (ImageView) ((ViewGroup) header).getChildAt(0);
        // The avatar loads off the main thread, so the test waits until a drawable is set.
        TestServer.await(() -> avatarView.getDrawable() != null);
    }

    @Test
    public void titleBarFadesAsThePageScrolls() {
        AnonymousPersonHomeActivity activity = open(new Intent().putExtra("username", "小白"));
        // Scrolling far past the end lets the layout clamp to its maximum, which is read back as
        // maxY.
        activity.scrollableLayout.scrollTo(0, 100000);
        int maxY = activity.scrollableLayout.getScrollY();
        assertTrue(maxY > 0);
        assertEquals(255, ((ColorDrawable) activity.rl_title.getBackground()).getAlpha());
        assertEquals(View.VISIBLE, activity.divider_bottom.getVisibility());

        // At half of maxY the expected alpha is half of 255, 127.5; the tolerance of 2 accepts
        // either rounding, and the username colour's top byte, taken by >>> 24, must fade the same
        // way.
        activity.scrollableLayout.scrollTo(0, maxY / 2);
        assertEquals(128, ((ColorDrawable) activity.rl_title.getBackground()).getAlpha(), 2);
        assertEquals(View.GONE, activity.divider_bottom.getVisibility());
        assertEquals(128, activity.tv_title_username.getCurrentTextColor() >>> 24, 2);
    }

    @Test
    public void shareDialogAddsAndRemovesTheUserFromTheBlacklist() {
        ApiServer.User me = TestServer.login(server, "me", "pw");
        ApiServer.User other = server.addUser("other", "pw");
        AnonymousPersonHomeActivity activity = open(new Intent().putExtra("username", "other"));

        tapBlacklist(activity, other.uid, false, "加入黑名单");
        Custom2btnDialog confirm = activity.blacklistDialog;
        // The confirmation names the target user before anything is sent.
        assertEquals("other", confirm.getContentView().getText().toString());
        confirm.getConfirmView().performClick();
        TestServer.await(() -> "拉进黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server keeps each user's blacklist as a set of uids, so one add leaves exactly the
        // target.
        assertEquals(Collections.singleton(other.uid), ProfileEndpoints.of(server).blacklists.get(me.uid));

        // Removal is expected without a confirm step: the toast is awaited straight after the tap.
        tapBlacklist(activity, other.uid, true, "移出黑名单");
        TestServer.await(() -> "移出黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ProfileEndpoints.of(server).blacklists.get(me.uid).isEmpty());

        // The server's refusal is shown as its text.
        tapBlacklist(activity, me.uid, false, "加入黑名单");
        // Blacklisting oneself reaches the server, and its refusal message must appear as the
        // toast.
        activity.blacklistDialog.getConfirmView().performClick();
        TestServer.await(() -> "不能把自己拉进黑名单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void blacklistAsksALoggedOutUserToLogIn() {
        ApiServer.User other = server.addUser("other", "pw");
        AnonymousPersonHomeActivity activity = open(new Intent().putExtra("username", "other"));
        tapBlacklist(activity, other.uid, false, "加入黑名单");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries PERSON_HOME=1, and the empty blacklist map shows no request was
        // sent.
        assertEquals(1, login.getIntExtra("PERSON_HOME", 0));
        assertTrue(ProfileEndpoints.of(server).blacklists.isEmpty());
    }

    @Test
    public void greetEventSendsTheGreetingAndTheChatMessage() {
        TestServer.login(server, "me", "pw");
        ApiServer.User other = server.addUser("other", "pw");
        open(new Intent().putExtra("username", "other"));

        // The first event carries another screen's tag and must be ignored; the greeting count of
        // 1 checks that only the event tagged with TAG was handled.
        MyApplication.getBus().post(new PaiGreetEvent("OtherScreen", other.uid, 1));
        MyApplication.getBus().post(new PaiGreetEvent(AnonymousPersonHomeActivity.TAG, other.uid, 1));
        TestServer.await(() -> ProfileEndpoints.of(server).inboxes.containsKey(other.uid));
        assertEquals("打招呼成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ProfileEndpoints.of(server).greetings.get(other.uid).size());
        // The chat message is the sender's username, a full-width colon, then the greeting text.
        assertEquals("me：你好，很高兴认识你", ProfileEndpoints.of(server).inboxes.get(other.uid).get(0).getString("content"));
    }
}
