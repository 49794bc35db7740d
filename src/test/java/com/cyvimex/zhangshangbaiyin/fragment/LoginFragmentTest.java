/*
 * Drives LoginActivity under Robolectric against a local API server started for each test, and
 * checks what each login path leaves behind: the AccountManager session, LoginSuccessEvent posts
 * on the app bus, saved accounts, started activities, dialogs, toasts and snackbars. setUp starts
 * the server and registers the Events subscriber. tearDown undoes this in reverse: it unregisters
 * the subscriber, closes every screen opened through screens, then stops the server. openLogin
 * starts the activity and waits until the fragment container holds a fragment. Tests then act on
 * that fragment's own fields and read the results, so the fragment the activity chose
 * (LoginFragment, or LoginWxFragment) decides which fields exist.
 */
package com.cyvimex.zhangshangbaiyin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import com.cyvimex.zhangshangbaiyin.MainTabActivity;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.LoginSmsActivity;
import com.cyvimex.zhangshangbaiyin.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyvimex.zhangshangbaiyin.util.UserAccountUtils;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity;
import com.cyvimex.zhangshangbaiyin.wedgit.RegistDialogHelper;
import com.cyvimex.zhangshangbaiyin.wedgit.dialog.PrivacyConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.AccountManager;
import config.AppConfigManager;
import apiserver.ApiServer;
import apiserver.LoginEndpoints;
import event.LoginSuccessEvent;
import testutil.Screens;
import testutil.TestServer;

/** Logging in on LoginActivity: with account and password, and through a platform (WeChat …). */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    /**
     * A new server per test; each test seeds users, settings and endpoint state on it before
     * opening the page.
     */
    private ApiServer server;
    /**
     * Keeps every activity started through it, so tearDown can close them all at once.
     */
    private final Screens screens = new Screens();
    /**
     * JUnit makes a new test-class instance per test method, so this list starts empty in each
     * test and a count of 1 means one post during that test.
     */
    private final List<Object> events = new java.util.ArrayList<>();

    /** Collects the login events the app posts. */
    public class Events {
        /**
         * Called by the bus for each LoginSuccessEvent while the subscriber is registered, which
         * is from setUp until tearDown.
         */
        public void onEvent(LoginSuccessEvent event) {
            events.add(event);
        }
    }

    /**
     * The same instance is passed to register and unregister, so it is kept in a field rather than
     * created inline.
     */
    private final Events subscriber = new Events();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        MyApplication.getBus().register(subscriber);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(subscriber);
        screens.closeAll();
        server.stop();
    }

    private Fragment openLogin() {
        LoginActivity activity = screens.start(LoginActivity.class, new Intent());
        // The fragment is added after the activity starts, so the lookup is polled until the
        // container is filled; the fragment is then fetched again because the lambda only yields a
        // boolean.
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_content);
    }

    private LoginFragment openLoginFragment() {
        return (LoginFragment) openLogin();
    }

    private static void fill(LoginFragment page, String name, String password) {
        // Sets the fields directly, with no typing or focus changes.
        page.etUserName.setText(name);
        page.etPassword.setText(password);
    }

    @Test
    public void logsInWithPasswordAndOffersTheAccountNextTime() {
        // The returned user carries the uid and token that the server hands out on a successful
        // login, which the session is compared against below.
        ApiServer.User user = server.addUser("xiaoming", "abc12345");
        // logged in before (through a platform), with no account saved on the device yet
        TestServer.login(server, "other", "x");
        LoginFragment page = openLoginFragment();
        fill(page, "xiaoming", "abc12345");
        // The privacy box is left unchecked here, so the login click raises a
        // PrivacyConfirmDialog; the login only goes on once its agree view is clicked.
        Screens.click(page.btnLogin);
        ((PrivacyConfirmDialog) ShadowDialog.getLatestDialog()).getAgreeView().performClick();
        // The login activity finishing is the sign that the login has completed.
        Screens.await(() -> page.getActivity().isFinishing());

        assertTrue(AccountManager.getInstance().isLogin());
        assertEquals(user.uid, AccountManager.getInstance().getUid());
        assertEquals(user.token, AccountManager.getInstance().getToken());
        // Exactly one event: the earlier TestServer.login did not post to this subscriber.
        assertEquals(1, events.size());
        // Only xiaoming is in the saved list; the "other" login made before did not save an
        // account on the device.
        assertEquals("xiaoming", UserAccountUtils.getLoginUsers().get(0).getUserName());

        // Clearing the session makes the next LoginActivity a fresh login, prefilled from the
        // saved account.
        AccountManager.getInstance().clear();
        LoginFragment next = openLoginFragment();
        assertEquals("xiaoming", next.etUserName.getText().toString());
        assertEquals("abc12345", next.etPassword.getText().toString());
        assertEquals(View.VISIBLE, next.rlDrop.getVisibility());
        Screens.click(next.rlDrop);
        // The drop-down popup lists one row per saved account: one here.
        ListView list = next.dropDownPopup.getContentView().findViewById(R.id.id_list_dir);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void refusedLoginsTakeTheirBranches() {
        ApiServer.User user = server.addUser("xiaoming", "abc12345");
        LoginFragment page = openLoginFragment();
        // Checking the privacy box first means no PrivacyConfirmDialog interrupts the clicks
        // below.
        Screens.click(page.iv_privacy);
        fill(page, "xiaoming", "wrong123");

        Screens.click(page.btnLogin);
        // The first wrong password shows the server's message in a snackbar and gives the inputs
        // back.
        Screens.await(() -> page.snackbarShown);
        TextView snackbar = page.getActivity().getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("密码错误", snackbar.getText().toString());
        assertTrue(page.etUserName.isEnabled());

        // The same wrong password a second time shows the RegistDialogHelper instead, whose text
        // joins the SMS hint and the server's message; confirming it starts LoginSmsActivity.
        Screens.click(page.btnLogin);
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof RegistDialogHelper);
        RegistDialogHelper failDialog = (RegistDialogHelper) ShadowDialog.getLatestDialog();
        assertEquals("登录失败，尝试短信快捷登录\n密码错误", failDialog.getContentView().getText().toString());
        failDialog.getConfirmView().performClick();
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(page.getActivity()).getNextStartedActivity().getComponent().getClassName());

        // ret 5 (too many failures) and ret 4 (banned) only give the inputs back
        LoginEndpoints.of(server).failures.put(user.uid, 5);
        // The earlier failure dialog is dismissed so that the isShowing checks below only see what
        // the next login does.
        page.loginFailDialog.dismiss();
        Screens.click(page.btnLogin);
        // Inputs enabled again and the loading dialog gone mean the request has finished.
        Screens.await(() -> page.etUserName.isEnabled() && !page.loginDialog.isShowing());
        assertFalse(page.loginFailDialog.isShowing());
        LoginEndpoints.of(server).failures.clear();
        LoginEndpoints.of(server).banned.add(user.uid);
        // The correct password is still refused once the uid is marked banned.
        fill(page, "xiaoming", "abc12345");
        Screens.click(page.btnLogin);
        Screens.await(() -> page.etUserName.isEnabled() && !page.loginDialog.isShowing());
        assertFalse(page.loginFailDialog.isShowing());
        assertFalse(AccountManager.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsAreRefused() {
        LoginFragment page = openLoginFragment();
        // The keyboard's done action on the password field runs the input checks; with both fields
        // empty, the user name message is the one shown.
        page.etPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("用户名不能为空！", page.warningView.getText().toString());
        page.etUserName.setText("xiaoming");
        page.etPassword.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("密码不能为空！", page.warningView.getText().toString());
    }

    @Test
    public void smsLoginOpensTheOneClickPageOrTheSmsScreen() {
        // With one_click_login at 1, the SMS link replaces the password page inside the same
        // activity.
        server.settings.put("one_click_login", 1);
        LoginFragment page = openLoginFragment();
        LoginActivity activity = (LoginActivity) page.getActivity();
        Screens.click(page.tvSmsLogin);
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) instanceof OneClickLoginFragment);
        // back on the password page, which is set up once and still works
        activity.onBackPressed();
        Screens.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_content) == page);
        // privacyChecked flipping shows the returning page's listeners still work after coming
        // back.
        Screens.click(page.iv_privacy);
        assertTrue(page.privacyChecked);

        server.settings.put("one_click_login", 0);
        // Clearing the cache makes the next page read the new setting of 0 rather than the cached
        // 1.
        AppConfigManager.getInstance().clearCache();
        LoginFragment other = openLoginFragment();
        Screens.click(other.tvSmsLogin);
        assertEquals(LoginSmsActivity.class.getName(), shadowOf(other.getActivity()).getNextStartedActivity().getComponent().getClassName());
        // With one-click login off, the SMS link starts LoginSmsActivity and closes the login
        // screen.
        assertTrue(other.getActivity().isFinishing());
    }

    @Test
    public void logsInThroughWechat() {
        ApiServer.User user = server.addUser("xiaoming", "abc12345");
        LoginFragment page = openLoginFragment();
        Screens.click(page.iv_privacy);
        // With no binding for this open id, the first attempt sends the user to
        // ThirdLoginFillUserInfoActivity with type "wechat", a generated "weixin_" user name and a
        // toast.
        Screens.click(page.btnWeixin);
        Screens.await(() -> shadowOf(page.getActivity()).peekNextStartedActivity() != null);
        Intent fill = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), fill.getComponent().getClassName());
        assertEquals("wechat", fill.getStringExtra("third_login_type"));
        assertTrue(fill.getStringExtra("third_login_username").startsWith("weixin_"));
        assertEquals("该账号未绑定，请先绑定手机号", ShadowToast.getTextOfLatestToast());

        // Bindings are keyed by "wechat:" plus the open id; once this one maps to the uid, the
        // same click logs in and finishes the screen.
        LoginEndpoints.of(server).thirdBindings.put("wechat:" + fill.getStringExtra("third_login_open_id"), user.uid);
        Screens.click(page.btnWeixin);
        Screens.await(() -> page.getActivity().isFinishing());
        assertEquals(user.uid, AccountManager.getInstance().getUid());
        assertEquals(1, events.size());
    }

    @Test
    public void wechatPageLogsInThroughWechatOrOpensThePasswordPage() {
        ApiServer.User user = server.addUser("xiaoming", "abc12345");
        // login_type 1 together with the installed package makes LoginActivity show
        // LoginWxFragment, whose main button reads as the platform login.
        server.settings.put("login_type", 1);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        LoginWxFragment page = (LoginWxFragment) openLogin();
        assertEquals("微信登录", page.btnLogin.getText().toString());
        // As on the password page, the privacy dialog comes first, and agreeing continues the
        // login.
        Screens.click(page.btnLogin);
        ((PrivacyConfirmDialog) ShadowDialog.getLatestDialog()).getAgreeView().performClick();
        Activity activity = page.getActivity();
        Screens.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent fill = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThirdLoginFillUserInfoActivity.class.getName(), fill.getComponent().getClassName());

        // once bound: logged in, and the main screen opens in the login screen's place
        LoginEndpoints.of(server).thirdBindings.put("wechat:" + fill.getStringExtra("third_login_open_id"), user.uid);
        Screens.click(page.btnLogin);
        // Method reference form of the finishing check, which is the same check used in the other
        // tests.
        Screens.await(activity::isFinishing);
        assertEquals(user.uid, AccountManager.getInstance().getUid());
        assertEquals(1, events.size());
        // On this page a successful login also starts MainTabActivity from the finishing login
        // activity.
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        LoginWxFragment more = (LoginWxFragment) openLogin();
        // tvLoginMore swaps the container over to the password LoginFragment.
        Screens.click(more.tvLoginMore);
        Screens.await(() -> ((LoginActivity) more.getActivity()).getSupportFragmentManager().findFragmentById(R.id.fl_login_content) instanceof LoginFragment);
    }

    @Test
    public void agreementsOpenTheServersPages() {
        // The agreement links take their addresses from these server settings and hand them to
        // SystemWebviewActivity in the "url" extra.
        server.settings.put("privacy_url", "https://example.org/privacy");
        server.settings.put("service_url", "https://example.org/service");
        LoginFragment page = openLoginFragment();
        Screens.click(page.tvPrivacy);
        Intent privacy = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("https://example.org/privacy", privacy.getStringExtra("url"));
        Screens.click(page.tvService);
        assertEquals("https://example.org/service", shadowOf(page.getActivity()).getNextStartedActivity().getStringExtra("url"));
    }
}
