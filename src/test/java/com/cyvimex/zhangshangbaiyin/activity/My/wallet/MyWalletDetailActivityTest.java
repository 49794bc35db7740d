/*
 * Drives MyWalletDetailActivity against a local test server whose settings name the gold currency
 * "银币". The tests cover showing the wallet the server holds and where each button leads, pull to
 * refresh, load failures and retry, a wallet endpoint that answers with no data, and the redirect
 * for a logged-out user. Data arrives asynchronously, so tests wait on view text or on the loading
 * view's state before asserting. tearDown destroys any opened activity before stopping the server.
 */
package com.cyvimex.zhangshangbaiyin.activity.My.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.LoginActivity;
import com.cyvimex.zhangshangbaiyin.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import account.AccountManager;
import apiserver.ApiServer;
import apiserver.ProfileEndpoints;
import testutil.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MyWalletDetailActivityTest {

    private ApiServer server;
    private ActivityController<MyWalletDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The gold title and the asset-detail extra are both expected to carry this name.
        server.settings.put("gold_name", "银币");
        AccountManager.getInstance().clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
    }

    private MyWalletDetailActivity open() {
        controller = Robolectric.buildActivity(MyWalletDetailActivity.class).setup();
        return controller.get();
    }

    private static String text(MyWalletDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the view after the fast-click guard's interval. */
    private static void tap(MyWalletDetailActivity activity, int id) {
        // Moving the main looper clock on by one second before each click lets a tap through a
        // guard that drops taps coming too close together; it also runs any pending tasks.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        activity.findViewById(id).performClick();
    }

    @Test
    public void walletShowsWhatTheServerHoldsAndItsButtonsOpenTheirPages() throws Exception {
        ApiServer.User me = TestServer.login(server, "me", "pw");
        // The server answers from this object, so changes made to it later show up in the next
        // request, which the refresh step relies on.
        JSONObject wallet = ProfileEndpoints.of(server).wallet(me.uid);
        wallet.put("balance", "12.50");
        wallet.put("gold", "30");
        // With cash 0 the test expects both withdrawal buttons hidden; show_store_entry 1 goes
        // with the bottom bar being shown.
        wallet.put("cash", 0);
        wallet.put("gold_url", "https://gold.example/center");
        wallet.put("show_store_entry", 1);
        MyWalletDetailActivity activity = open();
        // The balance is shown with a 元 suffix and gold with 个.
        TestServer.await(() -> text(activity, R.id.tv_balance).equals("12.50元"));
        assertEquals("30个", text(activity, R.id.tv_gold));
        assertEquals("银币", text(activity, R.id.tv_gold_title));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_withdrawal).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_recharge).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_tixian).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());

        tap(activity, R.id.btn_recharge);
        assertEquals(MyWalletRechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.ll_gold_center);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SystemWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://gold.example/center", web.getStringExtra("url"));
        tap(activity, R.id.tv_consumption_detail);
        assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
        tap(activity, R.id.tv_balance);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("银币", detail.getStringExtra("gold_name"));

        // Pull to refresh shows the new balance.
        wallet.put("balance", "20.00");
        // SwipeRefreshLayout keeps its listener in the private field mListener; reading it by
        // reflection and calling onRefresh stands in for a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swiperefreshlayout))).onRefresh();
        TestServer.await(() -> text(activity, R.id.tv_balance).equals("20.00元"));
    }

    @Test
    public void failedLoadsShowTheFailureAndRetry() {
        // A failing settings request is expected to show failure code 9998 on the loading view,
        // not the server's 500.
        server.on("base/setting", request -> {
            throw new ApiServer.ApiError(500, "down");
        });
        ApiServer.User me = TestServer.login(server, "me", "pw");
        String token = me.token;
        // A wrong token keeps the app logged in while the server treats wallet requests as having
        // no user, which yields code 1000.
        me.token = "other";
        MyWalletDetailActivity activity = open();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The loading view is taken to be the last child of the content root.
        LoadingView loading = (LoadingView) root.getChildAt(root.getChildCount() - 1);
        TestServer.await(() -> loading.getFailedCode() == 9998);

        // The retry loads the settings, then the wallet, which the server refuses with its code.
        server.on("base/setting", request -> server.settings);
        loading.getTextFailed().performClick();
        // Once settings load, the wallet is refused with 1000 and the loading view stays up.
        TestServer.await(() -> loading.getFailedCode() == 1000);
        assertTrue(loading.isShowing());

        // With the real token back, the third attempt loads and the loading view hides.
        me.token = token;
        ProfileEndpoints.of(server).wallet(me.uid).put("balance", "3.00");
        loading.getTextFailed().performClick();
        TestServer.await(() -> !loading.isShowing());
        assertEquals("3.00元", text(activity, R.id.tv_balance));
    }

    @Test
    public void assetDetailOpensWhenTheServerSentNoWallet() {
        // A null result means the wallet answer carries no data; the asset-detail button must
        // still open and pass the gold name.
        server.on("wallet/detail", request -> null);
        TestServer.login(server, "me", "pw");
        MyWalletDetailActivity activity = open();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        LoadingView loading = (LoadingView) root.getChildAt(root.getChildCount() - 1);
        TestServer.await(() -> !loading.isShowing());
        activity.findViewById(R.id.tv_asset_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyAssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("银币", detail.getStringExtra("gold_name"));
    }

    @Test
    public void loggedOutUserGoesToLogin() {
        MyWalletDetailActivity activity = open();
        // Without a login the activity opens LoginActivity and finishes itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
