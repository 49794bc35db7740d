/*
 * Opens SendRedPacketActivity from a SendPacketEntity extra against an API server started for each
 * test, and checks which form and title each target type gets, the retry after a failed settings
 * load, and how pay results close the screen. The test object subscribes to the app bus in setUp
 * and collects RedPacketSentEvents in sent through onEvent. Each activity built here goes into
 * controllers, and tearDown destroys every one of them before stopping the server.
 */
package com.cyvimex.zhangshangbaiyin.activity.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.fragment.chat.sendGroupRedPacketFragment;
import com.cyvimex.zhangshangbaiyin.fragment.chat.sendPersonRedPacketFragment;
import com.qianfanyun.base.entity.event.my.PayResultEvent;
import com.qianfanyun.base.entity.packet.SendPacketEntity;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import testutil.TestServer;
import event.RedPacketSentEvent;

@RunWith(RobolectricTestRunner.class)
public class SendRedPacketActivityTest {

    private ApiServer server;
    /**
     * Includes activities that finished themselves, so each one is still destroyed.
     */
    private final List<ActivityController<SendRedPacketActivity>> controllers = new ArrayList<>();
    private final List<RedPacketSentEvent> sent = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Registered before any activity opens, so no sent event is missed; tearDown unregisters
        // it.
        MyApplication.getBus().register(this);
    }

    @After
    public void tearDown() {
        MyApplication.getBus().unregister(this);
        for (ActivityController<SendRedPacketActivity> controller : controllers) {
            controller.destroy();
        }
        server.stop();
    }

    /**
     * The app bus delivers RedPacketSentEvents here while the test is registered.
     */
    public void onEvent(RedPacketSentEvent event) {
        sent.add(event);
    }

    private SendRedPacketActivity open(int targetType) {
        // Target id 42 is what the form arguments and the sent event are checked against.
        Intent intent = new Intent().putExtra("red_packet_entity", new SendPacketEntity(targetType, 42));
        ActivityController<SendRedPacketActivity> controller = Robolectric.buildActivity(SendRedPacketActivity.class, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private static Fragment form(SendRedPacketActivity activity) {
        // The form fragment appears in fl_container only after loading, so this waits for it
        // before reading it.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void withoutAnEntityTheScreenCloses() {
        // Built with no Intent extras, so there is no entity and the activity finishes during
        // setup.
        ActivityController<SendRedPacketActivity> controller = Robolectric.buildActivity(SendRedPacketActivity.class).setup();
        controllers.add(controller);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theTargetTypeChoosesTitleAndForm() {
        SendRedPacketActivity chat = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
        assertTrue(form(chat) instanceof sendPersonRedPacketFragment);
        assertEquals("发红包", ((Toolbar) chat.findViewById(R.id.tool_bar)).getTitle());
        assertEquals(42, ((SendPacketEntity) form(chat).getArguments().getSerializable("red_packet_entity")).getTargetId());

        SendRedPacketActivity group = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
        assertTrue(form(group) instanceof sendGroupRedPacketFragment);
        assertEquals("发红包", ((Toolbar) group.findViewById(R.id.tool_bar)).getTitle());

        // Type 3 still gets the group form, but with the share title.
        SendRedPacketActivity share = open(3); // a share target
        assertTrue(form(share) instanceof sendGroupRedPacketFragment);
        assertEquals("发分享红包", ((Toolbar) share.findViewById(R.id.tool_bar)).getTitle());
    }

    @Test
    public void aFailedSettingsLoadShowsRetry() {
        // Every settings request fails with 500, so the loading view goes into its failed state.
        server.on("base/setting", request -> {
            throw new ApiServer.ApiError(500, "down");
        });
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_CHAT);
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The LoadingView is taken to be the last child of the content root.
        LoadingView loading = (LoadingView) root.getChildAt(root.getChildCount() - 1);
        TestServer.await(() -> loading.getFailedCode() == 9998);

        // Settings now succeed; tapping the failed text retries, and the form appears with the
        // loading view hidden.
        server.on("base/setting", request -> server.settings);
        loading.getTextFailed().performClick();
        assertTrue(form(activity) instanceof sendPersonRedPacketFragment);
        assertFalse(loading.isShowing());
    }

    @Test
    public void onlyAPaidResultPostsTheSentEventAndCloses() {
        SendRedPacketActivity activity = open(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP);
        // A result of 6001 leaves the screen open and posts nothing.
        MyApplication.getBus().post(new PayResultEvent(6001));
        assertFalse(activity.isFinishing());
        assertTrue(sent.isEmpty());

        // Only 9000 finishes the activity and posts one event carrying the entity's target type
        // and id.
        MyApplication.getBus().post(new PayResultEvent(9000));
        assertTrue(activity.isFinishing());
        assertEquals(1, sent.size());
        assertEquals(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_GROUP, sent.get(0).getTargetType());
        assertEquals(42, sent.get(0).getTargetId());
    }
}
