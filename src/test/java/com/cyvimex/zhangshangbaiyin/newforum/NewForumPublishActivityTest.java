/*
 * Opens NewForumPublishActivity the way the app does, mostly from a deep link turned into an
 * intent by TestServer.push. It checks what the editor loads, how picker results and bus events
 * change it, what its preview intent carries, and which drafts it writes to the local draft.db.
 * setUp logs in a user, grants media read permissions and seeds forum 5 with two tags and one
 * range. It then sets publish_type and waits for the base settings to load. tearDown stops the
 * server, clears the session, resets RxJava hooks and removes the picker directory property. The
 * static helpers let the main looper run before each view lookup and after each click. Picker
 * screens are never really run: tests hand their results to the editor through those activity
 * classes' static callbacks and listeners.
 */
package com.cyvimex.zhangshangbaiyin.newforum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyvimex.zhangshangbaiyin.MyApplication;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.activity.Forum.ForumPublishSelectActivity;
import com.cyvimex.zhangshangbaiyin.activity.My.SelectContactsActivity;
import com.cyvimex.zhangshangbaiyin.activity.Pai.PaiPublishChoosePoiActivity;
import com.cyvimex.zhangshangbaiyin.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.ChooseMusicActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.ChooseWatchLimitsActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.ForumPreviewActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.NewForumPublishActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.SetCoverActivity;
import com.cyvimex.zhangshangbaiyin.newforum.activity.SummaryActivity;
import com.cyvimex.zhangshangbaiyin.newforum.adapter.ForumPublishAdapter;
import com.cyvimex.zhangshangbaiyin.newforum.callback.PostItemTouchCallback;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublicEnterFrom;
import com.cyvimex.zhangshangbaiyin.newforum.entity.ForumPublishPageParmer;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.chat.ContactsDetailEntity;
import com.qianfanyun.base.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.NewDraftEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import account.AccountManager;
import apiserver.ApiServer;
import apiserver.ForumEndpoints;
import config.AppConfigManager;
import event.ForumSelectEvent;
import io.reactivex.plugins.RxJavaPlugins;
import testutil.TestServer;

/** The post editor against the API server stand-in: opening, editing, preview and leaving. */
@RunWith(RobolectricTestRunner.class)
public class NewForumPublishActivityTest {

    private ApiServer server;
    /**
     * Logged in during setUp; its uid filters drafts() and sets who owns the posts added in
     * tidLinkLoadsThatPost.
     */
    private ApiServer.User user;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        user = TestServer.login(server, "writer", "pw");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Forum 5 gets types 51 and 52, which appear as the first and second tag, and a single
        // range "0".
        ForumEndpoints.of(server).addForum(5, "摄影").addType(51, "风景").addType(52, "人像").addRange("0", "公开", "");
        server.settings.put("publish_type", 1);
        // Settings are loaded after publish_type is set, so every editor opened in a test sees it.
        loadSettings();
    }

    @After
    public void tearDown() {
        server.stop();
        AccountManager.getInstance().clear();
        RxJavaPlugins.reset();
        System.clearProperty("photo.picker.dir");
    }

    static void loadSettings() {
        // A one-element array because the lambda can only change the contents of an effectively
        // final local; the callback sets it whatever ok is.
        boolean[] done = {false};
        AppConfigManager.getInstance().loadBaseSetting(ok -> done[0] = true);
        TestServer.await(() -> done[0]);
    }

    /** The screen a link opens through MiPushActivity. */
    static Intent link(String url) {
        // TestServer.push returns the activity that handled the link, and the intent it started
        // next is the screen that link resolves to.
        return shadowOf(TestServer.push(url)).getNextStartedActivity();
    }

    static NewForumPublishActivity open(Intent intent) {
        // Fails early if a link resolves to some other screen; setup() then takes the activity
        // through create, start and resume.
        assertEquals(NewForumPublishActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NewForumPublishActivity.class, intent).setup().get();
    }

    static <T extends View> T find(Activity activity, int id) {
        // Runs the main-looper tasks due within the next 100 ms before each lookup, so every find
        // also moves the clock forward by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity.findViewById(id);
    }

    static void click(Activity activity, int id) {
        find(activity, id).performClick();
        // Drains whatever the click queued, so the next line sees its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitText(Activity activity, int id, String text) {
        TestServer.await(() -> {
            TextView view = find(activity, id);
            // String.valueOf turns a null text into "null" rather than throwing, so the poll just
            // keeps waiting.
            return view != null && text.equals(String.valueOf(view.getText()));
        });
    }

    static LoadingView loadingView(Activity activity) {
        // The loading view is the last child of the first child of the content frame; a change in
        // layout order would break this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (LoadingView) root.getChildAt(root.getChildCount() - 1);
    }

    @Test
    public void fidLinkShowsForumNameAndTags() {
        NewForumPublishActivity editor = open(link("zhangshangbaiyin://forumpublish?fid=5"));
        awaitText(editor, R.id.publish_forum_title, "摄影");
        RecyclerView tags = find(editor, R.id.rv_biao_qian);
        // Tags come in the order the types were added: 51 first, then 52.
        assertEquals("风景", ((TextView) tags.getChildAt(0)).getText().toString());
        assertEquals("人像", ((TextView) tags.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, find(editor, R.id.line).getVisibility());

        // A forum the server does not have: the page shows the failure with the server's ret.
        NewForumPublishActivity missing = open(link("zhangshangbaiyin://forumpublish?fid=99"));
        // Failure code 1 is the server's ret for an unknown forum, which the page keeps on its
        // loading view.
        TestServer.await(() -> loadingView(missing).getFailedCode() == 1);
        assertTrue(loadingView(missing).isShowing());
    }

    @Test
    public void tidLinkLoadsThatPost() {
        // addPost returns the new tid; the user is the author, so the server lets the editor load
        // it.
        int tid = ForumEndpoints.of(server).addPost(5, 0, user.uid, "旧标题", "旧正文", "0");
        // Both requests (the second one chained on the first) are made off the main thread.
        List<Boolean> onMain = new CopyOnWriteArrayList<>();
        // Records, for each Retrofit observable subscribed while the hook is set, whether the
        // subscribe ran on the main looper; tearDown clears the hook with RxJavaPlugins.reset().
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> {
            if (observable.getClass().getName().startsWith("retrofit2.")) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
            return observer;
        });
        // The tid wins over the fid: the post of forum 5 opens.
        NewForumPublishActivity editor = open(link("zhangshangbaiyin://forumpublish?fid=1&tid=" + tid));
        awaitText(editor, R.id.et_title, "旧标题");
        // A non-empty list shows the hook actually saw the requests, so the following check is not
        // empty-handed.
        assertFalse(onMain.isEmpty());
        assertFalse(onMain.contains(true));
        assertEquals("旧正文", ((EditText) find(editor, R.id.et_content)).getText().toString());
        assertEquals("摄影", ((TextView) find(editor, R.id.publish_forum_title)).getText().toString());

        // Someone else's post is refused by the server.
        int other = ForumEndpoints.of(server).addPost(5, 0, user.uid + 1, "别人的", "x", "0");
        NewForumPublishActivity refused = open(link("zhangshangbaiyin://forumpublish?tid=" + other));
        TestServer.await(() -> loadingView(refused).getFailedCode() == 2);
    }

    @Test
    public void editsReachThePage() {
        NewForumPublishActivity editor = open(link("zhangshangbaiyin://forumpublish?fid=5"));
        awaitText(editor, R.id.publish_forum_title, "摄影");

        // Another forum, picked in the forum picker, reloads the settings (forum 1 has a paid range).
        click(editor, R.id.publish_forum_title);
        Intent select = shadowOf(editor).getNextStartedActivity();
        assertEquals(ForumPublishSelectActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(5, select.getIntExtra("fid", 0));
        // Posting the ForumSelectEvent on the bus stands in for the picker's result, with the id
        // given as the string "1".
        MyApplication.getBus().post(new ForumSelectEvent("1", "本地生活", null));
        awaitText(editor, R.id.publish_forum_title, "本地生活");
        RecyclerView tags = find(editor, R.id.rv_biao_qian);
        // Picks the second tag of forum 1, which the preview later reports as target_sid 2.
        tags.getChildAt(1).performClick();

        ((EditText) find(editor, R.id.et_title)).setText("标题");
        EditText body = find(editor, R.id.et_content);
        body.setText("正文");
        // Focus and a caret at the end make the mention, emoji and topic below append in that
        // order.
        body.requestFocus();
        body.setSelection(body.length());

        click(editor, R.id.iv_at);
        ContactsDetailEntity contact = new ContactsDetailEntity();
        contact.nickname = "小明";
        // forumCallback is set once the @ button is clicked, so the call has to come after that
        // click.
        SelectContactsActivity.forumCallback.getData(Collections.singletonList(contact));
        click(editor, R.id.iv_emoje);
        ViewGroup emoji = find(editor, R.id.expression_view);
        assertEquals(View.VISIBLE, emoji.getVisibility());
        emoji.getChildAt(0).performClick();
        click(editor, R.id.iv_huati);
        InfoFlowTopicEntity topic = new InfoFlowTopicEntity();
        topic.name = "随手拍";
        Pai_Publish_ChooseTopicActivity.callBack.getData(topic);
        // Expected text traced from the steps: "正文", then "@小明 " with a trailing space, then the
        // first emoji cell's character, then the topic wrapped in #.
        assertEquals("正文@小明 \uD83D\uDE00#随手拍#", body.getText().toString());

        click(editor, R.id.iv_fengmian);
        CommonAttachEntity cover = new CommonAttachEntity();
        cover.setUrl("/sdcard/a.jpg");
        // Hands back one cover with a show type of 1, which the preview reports as show_type 1.
        SetCoverActivity.listener.onCoverSet(Collections.singletonList(cover), 1);
        click(editor, R.id.iv_yingyue);
        ChooseMusicActivity.listener.onChosen(new ChooseMusicActivity.MusicFile("http://music/1.mp3"));
        click(editor, R.id.iv_zaiyao);
        SummaryActivity.listener.onWritten("摘要");
        click(editor, R.id.tv_choose_address);
        MapAddressResultData place = new MapAddressResultData();
        place.latitude = "36.5";
        place.lontitude = "104.1";
        place.poi_name = "白银市";
        PaiPublishChoosePoiActivity.callBack.getData(place);
        assertEquals(View.VISIBLE, find(editor, R.id.iv_delete_address).getVisibility());
        click(editor, R.id.tv_choose_watch_limit);
        // Range "3" is the paid one of forum 1: the label changes and the payment tip is shown.
        ChooseWatchLimitsActivity.listener.onChosen("3");
        assertEquals("付费可见", ((TextView) find(editor, R.id.tv_choose_watch_limit)).getText().toString());
        assertEquals(View.VISIBLE, find(editor, R.id.zhifu_tip_message).getVisibility());
        // The cover and music buttons change to their selected icons once a value is set.
        assertEquals(R.mipmap.cover_select, shadowOf(((ImageView) find(editor, R.id.iv_fengmian)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.music_select, shadowOf(((ImageView) find(editor, R.id.iv_yingyue)).getDrawable()).getCreatedFromResId());

        click(editor, R.id.tv_forum_preview);
        // The preview receives the whole page as a Serializable "pageData"; each field below
        // traces back to one step above.
        PublishForumPageData page = (PublishForumPageData) shadowOf(editor).getNextStartedActivity().getSerializableExtra("pageData");
        assertEquals("标题", page.title);
        assertEquals(1, page.target_fid);
        assertEquals(2, page.target_sid);
        // The body is a single first item whose content is the whole text, mention, emoji and
        // topic included.
        assertEquals(body.getText().toString(), page.items_data.get(0).content);
        assertEquals("/sdcard/a.jpg", page.attaches.get(0).getUrl());
        assertEquals(1, page.show_type);
        assertEquals("http://music/1.mp3", page.music.url);
        assertEquals("摘要", page.summary);
        assertEquals("白银市", page.address);
        assertEquals("104.1", page.longitude);
        assertEquals("3", page.show_range);
    }

    @Test
    public void previewOnlyWhenThePageAllowsIt() {
        NewForumPublishActivity editor = open(link("zhangshangbaiyin://forumpublish?fid=5"));
        awaitText(editor, R.id.publish_forum_title, "摄影");
        // Title is checked before content, and no activity starts until both are filled.
        click(editor, R.id.tv_forum_preview);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) find(editor, R.id.et_title)).setText("标题");
        click(editor, R.id.tv_forum_preview);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        ((EditText) find(editor, R.id.et_content)).setText("正文");
        click(editor, R.id.tv_forum_preview);
        assertEquals(ForumPreviewActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());

        // The old forum's tag doesn't go with the post into another forum.
        ((RecyclerView) find(editor, R.id.rv_biao_qian)).getChildAt(0).performClick();
        MyApplication.getBus().post(new ForumSelectEvent("1", "本地生活", null));
        awaitText(editor, R.id.publish_forum_title, "本地生活");
        click(editor, R.id.tv_forum_preview);
        assertEquals(0, ((PublishForumPageData) shadowOf(editor).getNextStartedActivity().getSerializableExtra("pageData")).target_sid);
    }

    @Test
    public void leavingSavesADraftThatReopens() {
        // Nothing typed: the page closes without asking.
        NewForumPublishActivity empty = open(link("zhangshangbaiyin://forumpublish?fid=5"));
        awaitText(empty, R.id.publish_forum_title, "摄影");
        // With no title or content typed, back finishes the page and no dialog is created.
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        NewForumPublishActivity editor = open(link("zhangshangbaiyin://forumpublish?fid=5"));
        awaitText(editor, R.id.publish_forum_title, "摄影");
        ((EditText) find(editor, R.id.et_title)).setText("草稿标题");
        ((EditText) find(editor, R.id.et_content)).setText("草稿正文");
        // With text typed, back asks first; confirming saves the draft, finishes the page and
        // shows the save toast.
        editor.onBackPressed();
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getConfirmView().performClick();
        assertTrue(editor.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        List<NewDraftEntity> drafts = drafts();
        // One row for this user in new_draft after the save.
        assertEquals(1, drafts.size());
        NewForumPublishActivity.navToActivityFromDraft(editor, drafts.get(0));
        // navToActivityFromDraft starts the editor from the given activity; open then builds the
        // intent it started.
        NewForumPublishActivity reopened = open(shadowOf(editor).getNextStartedActivity());
        awaitText(reopened, R.id.et_title, "草稿标题");
        awaitText(reopened, R.id.et_content, "草稿正文");
        awaitText(reopened, R.id.publish_forum_title, "摄影");

        // Leaving a draft without saving deletes it.
        reopened.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getCancelView().performClick();
        // Cancelling on a reopened draft finishes the page and removes the draft row.
        assertTrue(reopened.isFinishing());
        assertTrue(drafts().isEmpty());
    }

    @Test
    public void draftsOfAGoneForumFailAndTextWithoutAttachListSaves() {
        NewForumPublishActivity gone = open(draft("{\"target_fid\":99}"));
        // A draft pointing at a forum the server lacks fails with the same code 1 as an unknown
        // fid link.
        TestServer.await(() -> loadingView(gone).getFailedCode() == 1);

        // A type 7 text item with no attaches key in the JSON still loads into the body and saves.
        NewForumPublishActivity editor = open(draft("{\"target_fid\":5,\"items_data\":[{\"type\":7,\"content\":\"正文\"}]}"));
        awaitText(editor, R.id.et_content, "正文");
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmView().performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, drafts().size());
    }

    /** The editor opened on a saved draft with that page JSON. */
    private static Intent draft(String json) {
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // FROMDRAFT together with an entity holding only the JSON is all this helper provides; no
        // id or uid is set.
        pageParmer.forumPublishEnterFrom = ForumPublicEnterFrom.FROMDRAFT;
        pageParmer.myDraftEntity = new NewDraftEntity();
        pageParmer.myDraftEntity.setPublishJson(json);
        return new Intent(RuntimeEnvironment.getApplication(), NewForumPublishActivity.class).putExtra("pageParmer", pageParmer);
    }

    @Test
    public void albumPicturesReachTheEditor() throws Exception {
        // Two 1×1 PNG files in a temporary folder, which the photo.picker.dir property points the
        // picker at; tearDown clears the property.
        File dir = Files.createTempDirectory("album").toFile();
        List<String> paths = Arrays.asList(new File(dir, "1.png").getPath(), new File(dir, "2.png").getPath());
        for (String path : paths) {
            ImageIO.write(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB), "png", new File(path));
        }
        System.setProperty("photo.picker.dir", dir.getPath());
        // publish mode 1, then the settings are loaded again so the editor sees it.
        server.settings.put("new_forum_publish_mode", 1);
        loadSettings();
        ForumEndpoints.of(server).addForum(2, "二手");
        // The paipublishvideo link with type 1 opens this editor on forum 2 with both album
        // pictures attached.
        NewForumPublishActivity editor = open(link("zhangshangbaiyin://paipublishvideo?type=1&fid=2"));
        awaitText(editor, R.id.publish_forum_title, "二手");
        assertEquals(2, ((ViewGroup) find(editor, R.id.ll_attaches)).getChildCount());

        ((EditText) find(editor, R.id.et_title)).setText("标题");
        // With pictures attached, a title alone is enough for preview: the next started intent
        // exists and carries pageData.
        click(editor, R.id.tv_forum_preview);
        PublishForumPageData page = (PublishForumPageData) shadowOf(editor).getNextStartedActivity().getSerializableExtra("pageData");
        ((EditText) find(editor, R.id.et_content)).setText("正文");
        editor.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmView().performClick();
        // The saved draft JSON is parsed back into the same type the preview uses, so both can be
        // checked the same way.
        PublishForumPageData draft = JSON.parseObject(drafts().get(0).getPublishJson(), PublishForumPageData.class);
        for (PublishForumPageData data : Arrays.asList(page, draft)) {
            List<CommonAttachEntity> attaches = data.items_data.get(0).attaches;
            // Both keep the two pictures as attachments of the first item, in the order of the
            // files.
            assertEquals(paths, Arrays.asList(attaches.get(0).getUrl(), attaches.get(1).getUrl()));
        }
    }

    /** The user's drafts in the app's local store. */
    private List<NewDraftEntity> drafts() {
        List<NewDraftEntity> drafts = new ArrayList<>();
        // Read-only access to the app's draft.db; try-with-resources closes the cursor and then
        // the database.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("draft.db").getPath();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor cursor = db.rawQuery("SELECT id, publish_json FROM new_draft WHERE uid = ?", new String[]{user.uid + ""})) {
            while (cursor.moveToNext()) {
                NewDraftEntity draft = new NewDraftEntity();
                draft.setDraftId(cursor.getLong(0));
                draft.setPublishJson(cursor.getString(1));
                drafts.add(draft);
            }
        }
        return drafts;
    }

    @Test
    public void rowsDragUnderAPinnedHeader() {
        List<ForumItemEntity> items = new ArrayList<>();
        for (String text : Arrays.asList("一", "二")) {
            ForumItemEntity item = new ForumItemEntity();
            // Type 7 is the plain text item type used by the draft JSON above as well.
            item.setType(7);
            item.content = text;
            items.add(item);
        }
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        ForumPublishAdapter adapter = new ForumPublishAdapter(items, list);
        // The header takes adapter position 0, so the two items sit at 1 and 2 and the count is 3.
        adapter.addHeaderView(new TextView(RuntimeEnvironment.getApplication()));
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        // Measuring and laying out at 480×1600 creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        assertEquals(3, adapter.getItemCount());

        // The callback shares the items list with the adapter, so a move changes this list
        // directly.
        PostItemTouchCallback callback = new PostItemTouchCallback(adapter, items);
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(2);
        // The header gets no movement flags, so it cannot be dragged.
        assertEquals(0, callback.getMovementFlags(list, header));
        assertTrue(callback.getMovementFlags(list, first) != 0);
        // Dropping a row onto the header is refused; swapping two item rows is allowed and swaps
        // them in items.
        assertFalse(callback.onMove(list, first, header));
        assertTrue(callback.onMove(list, first, second));
        assertEquals("二", items.get(0).content);
        assertEquals("一", items.get(1).content);
    }
}
