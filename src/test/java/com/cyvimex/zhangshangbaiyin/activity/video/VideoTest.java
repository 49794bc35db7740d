/*
 * Starts the short-video and recommended-video screens from their Intents and checks the fragment,
 * grid, spacing and empty state they build, then drives VideoPlayView against the player held by
 * VideoPlayerManager.INSTANCE. Images are real 8 × 8 PNG files written with ImageIO into a
 * TemporaryFolder, so cover loading works on local paths. Starting and errors are reported after
 * the calls return, so those checks wait with TestServer.await.
 */
package com.cyvimex.zhangshangbaiyin.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.AliPlayer;
import com.cyvimex.zhangshangbaiyin.R;
import com.cyvimex.zhangshangbaiyin.entity.video.VideoRecommendEntity;
import com.cyvimex.zhangshangbaiyin.fragment.ShortVideoFragment;
import com.cyvimex.zhangshangbaiyin.util.StaticUtil;
import com.qianfanyun.base.wedgit.LoadingView;
import com.wangjing.utilslibrary.DensityUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import videoplayer.VideoPlayerManager;
import testutil.TestServer;

/** The video screens opened from their Intents, and VideoPlayView driving the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    /**
     * JUnit deletes the folder and its files after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String image(String name) throws Exception {
        File file = folder.newFile(name);
        // A new BufferedImage holds all zeros, so the PNG is black.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void shortVideoOpensTheFeedInNewPageMode() {
        // An empty Intent: the feed type comes from the activity, not from extras.
        ShortVideoActivity activity = Robolectric.buildActivity(ShortVideoActivity.class, new Intent()).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f1");
        assertTrue(fragment instanceof ShortVideoFragment);
        assertEquals(R.id.fl_root, fragment.getId());
        assertEquals(StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE, fragment.requireArguments().getInt("type"));
        // Back finishes the screen directly.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Recreated (e.g. on rotation), the screen keeps the one restored feed.
        ActivityController<ShortVideoActivity> rotated = Robolectric.buildActivity(ShortVideoActivity.class, new Intent()).setup().recreate();
        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void recommendShowsTheVideosInAThreeColumnGrid() throws Exception {
        ArrayList<VideoRecommendEntity> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            VideoRecommendEntity entity = new VideoRecommendEntity();
            entity.setTitle("video " + i);
            // Each cover is a local PNG path.
            entity.setCover(image("cover" + i + ".png"));
            list.add(entity);
        }
        Intent intent = new Intent().putExtra("recommendList", list);
        VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
        assertEquals("精彩热门视频", activity.toolbar.getTitle());
        RecyclerView recyclerView = activity.recyclerView;
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        assertEquals(3, manager.getSpanCount());
        // All four items are laid out at once, three in the first row and one below.
        assertEquals(4, recyclerView.getChildCount());
        // Covers load asynchronously; waiting for the last one lets the loop check all four.
        TestServer.await(() -> ((ImageView) recyclerView.getChildAt(3).findViewById(R.id.iv_cover)).getDrawable() != null);
        // 2 dp converted to pixels, the gap the grid decoration uses.
        int spacing = DensityUtils.dp2px(activity, 2.0f);
        for (int i = 0; i < 4; i++) {
            View child = recyclerView.getChildAt(i);
            assertEquals("video " + i, ((TextView) child.findViewById(R.id.tv_title)).getText().toString());
            assertNotNull(((ImageView) child.findViewById(R.id.iv_cover)).getDrawable());
            Rect offsets = new Rect();
            manager.calculateItemDecorationsForChild(child, offsets);
            // Items in the first column (i = 0 and i = 3, since 3 % 3 = 0) get no left gap and the
            // others get one; every item gets the gap below.
            assertEquals(i % 3 == 0 ? 0 : spacing, offsets.left);
            assertEquals(spacing, offsets.bottom);
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back also applies the slide_out_top exit animation.
        assertEquals(R.anim.slide_out_top, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void recommendWithoutVideosShowsTheEmptyNoticeOnBlack() {
        // A missing list and an empty one must behave the same.
        Intent[] intents = {new Intent(), new Intent().putExtra("recommendList", new ArrayList<VideoRecommendEntity>())};
        for (Intent intent : intents) {
            VideoRecommendActivity activity = Robolectric.buildActivity(VideoRecommendActivity.class, intent).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            LoadingView loadingView = null;
            // Keeps the last LoadingView among the root's children; if there is none, the
            // assertions below fail with a NullPointerException.
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof LoadingView) {
                    loadingView = (LoadingView) root.getChildAt(i);
                }
            }
            assertTrue(loadingView.isShowing());
            assertEquals("真棒！内容全都看完啦", loadingView.getTextEmpty().getText().toString());
            assertEquals(Color.BLACK, ((ColorDrawable) loadingView.getBackground()).getColor());
            // No adapter is set when there is nothing to show.
            assertNull(activity.recyclerView.getAdapter());
        }
    }

    @Test
    public void playViewShowsTheCoverUntilRenderingAndToastsErrors() throws Exception {
        File video = folder.newFile("video.mp4");
        // Four bytes, so the file exists and has content.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        VideoPlayView view = new VideoPlayView(RuntimeEnvironment.getApplication());

        view.bindData(video.getAbsolutePath(), "");
        // An empty cover path hides the cover view; a real path shows it and loads the image.
        assertEquals(View.GONE, view.coverView.getVisibility());
        view.bindData(video.getAbsolutePath(), image("cover.png"));
        assertEquals(View.VISIBLE, view.coverView.getVisibility());
        TestServer.await(() -> view.coverView.getDrawable() != null);

        view.play();
        // The player is a shared one from VideoPlayerManager, so the test reads the data source
        // the view gave it.
        AliPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
        assertEquals(video.getAbsolutePath(), player.getDataSource().getUri());
        TestServer.await(() -> player.getState() == AliPlayer.State.STARTED);
        // Rendering start hid it at once, before onPrepared's delayed fade.
        assertEquals(View.INVISIBLE, view.coverView.getVisibility());
        assertNull(view.coverView.getAnimation());

        // A path that does not exist makes the player fail to open, and the view toasts the error
        // code.
        view.bindData(new File(folder.getRoot(), "missing.mp4").getAbsolutePath(), null);
        view.play();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("播放出错，错误码 " + AliPlayer.ERROR_OPEN_FAILED, ShadowToast.getTextOfLatestToast());
    }

    /**
     * An empty video file is enough to reach STARTED here; pause, play and stop then act on the
     * shared player.
     */
    @Test
    public void stopAndPauseReachThePlayer() throws Exception {
        File video = folder.newFile("video.mp4");
        VideoPlayView view = new VideoPlayView(RuntimeEnvironment.getApplication());
        view.bindData(video.getAbsolutePath(), null);
        view.play();
        AliPlayer player = VideoPlayerManager.INSTANCE.getPlayer();
        TestServer.await(() -> player.getState() == AliPlayer.State.STARTED);
        view.pausePlayback();
        // Pause takes effect at once, with no wait needed.
        assertEquals(AliPlayer.State.PAUSED, player.getState());
        view.play();
        TestServer.await(() -> player.getState() == AliPlayer.State.STARTED);
        view.stopPlayback();
        assertEquals(AliPlayer.State.STOPPED, player.getState());
    }
}
