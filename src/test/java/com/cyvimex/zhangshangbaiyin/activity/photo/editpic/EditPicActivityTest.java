/*
 * Runs EditPicActivity on a generated PNG and checks its doodle, mosaic, clip, rotate and save
 * tools pixel by pixel against the in-memory source bitmap. setUp draws the picture, writes it to
 * the cache directory, installs the save callback and opens the editor; each test then taps
 * binding views and reads the current image back with imgView.saveBitmap. swipe turns picture
 * coordinates into touch events on imgView, so strokes land where the assertions look. The
 * top-left pixel of an undo icon shows whether there is anything to undo: white when there is,
 * 0xFF555555 when not.
 */
package com.cyvimex.zhangshangbaiyin.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cyvimex.zhangshangbaiyin.databinding.ActivityEditPicBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import config.AppConfig;
import photoedit.PhotoEditManager;
import testutil.TestServer;

/**
 * The picture editor on a 200×160 picture of 2 px black and white stripes with a green square in
 * its top left corner. Native graphics, so that Canvas drawing reaches the pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditPicActivityTest {

    /**
     * GREEN fills the corner square; RED is the colour expected from the third swatch of
     * colorGroup.
     */
    private static final int GREEN = 0xFF00C000;
    private static final int RED = 0xFFFF3B30;

    /**
     * Kept as the reference: sameAs against it proves that an edit was fully undone or never
     * applied.
     */
    private Bitmap picture;
    private EditPicActivity activity;
    private ActivityEditPicBinding binding;
    /**
     * A one-element array so the save callback lambda can write the path; it stays null until a
     * save succeeds.
     */
    private final String[] savedPath = new String[1];

    @Before
    public void setUp() throws IOException {
        picture = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 160; y++) {
            for (int x = 0; x < 200; x++) {
                // Pixels with x and y both below 20 are green; elsewhere x % 4 picks the stripe,
                // so columns 0–1 are black, 2–3 white, 4–5 black, and so on in 2 px stripes.
                picture.setPixel(x, y, x < 20 && y < 20 ? GREEN : x % 4 < 2 ? Color.BLACK : Color.WHITE);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the file the editor loads matches picture pixel
            // for pixel, which every sameAs check needs.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the editor opens, so the finish control can report the JPEG's path.
        PhotoEditManager.Holder.setDataCallback(path -> savedPath[0] = path);
        activity = open(file.getPath());
        binding = activity.getBinding();
    }

    private static EditPicActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditPicActivity.class).putExtra("path", path);
        EditPicActivity activity = Robolectric.buildActivity(EditPicActivity.class, intent).setup().get();
        // Runs everything posted to the main looper, so the picture has loaded into imgView before
        // the test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void doodleDrawsInThePickedColourAndUndoes() {
        // Picks the third swatch before entering doodle mode.
        binding.colorGroup.getChildAt(2).performClick();
        binding.tuya.performClick();
        assertEquals(View.VISIBLE, binding.doodleLayout.getVisibility());
        // A horizontal stroke along row 80, from x 20 to 180 of the picture.
        swipe(20, 80, 180, 80);
        Bitmap drawn = binding.imgView.saveBitmap();
        // Checks every tenth pixel from 30 to 170, away from the ends of the stroke.
        for (int x = 30; x <= 170; x += 10) {
            assertEquals(RED, drawn.getPixel(x, 80));
        }
        // Row 40 lies away from the stroke and is untouched.
        assertEquals(picture.getPixel(100, 40), drawn.getPixel(100, 40));
        // A stroke exists, so the undo icon is white.
        assertEquals(Color.WHITE, iconColor(binding.btnUndo));

        binding.btnUndo.performClick();
        assertTrue(binding.imgView.saveBitmap().sameAs(picture));
        assertEquals(0xFF555555, iconColor(binding.btnUndo));
    }

    @Test
    public void mosaicBlocksOrBlursARegionAndUndoes() {
        binding.tvMask.performClick();
        assertEquals(View.VISIBLE, binding.mosaicLayout.getVisibility());
        // A block-mosaic stroke on row 42, then the second style, the blur, on row 120.
        swipe(20, 42, 180, 42);
        binding.tvMskStyleTwo.performClick();
        swipe(20, 120, 180, 120);
        Bitmap masked = binding.imgView.saveBitmap();
        // Blocks of 5 px (the longer side over 40) take their average: 2 or 3 white pixels of 5.
        for (int x = 30; x < 170; x += 5) {
            // Each white pixel counts 255, so 2 of 5 gives 255 × 2 / 5 = 102 and 3 of 5 gives 153,
            // depending on where the block meets the stripes.
            int grey = Color.red(masked.getPixel(x, 40));
            assertTrue(grey == 102 || grey == 153);
            for (int i = 0; i < 5; i++) {
                // Comparing along the diagonal checks that the 5 × 5 block from (x, 40) has a
                // single colour; x steps by 5 and 40 is a multiple of 5, so each check starts at a
                // block corner.
                assertEquals(masked.getPixel(x, 40), masked.getPixel(x + i, 40 + i));
            }
        }
        // The blur averages 11 pixels of the stripes.
        for (int x = 30; x < 170; x++) {
            // Eleven pixels hold 5 or 6 white ones, giving about 116 or 139, both within 20 of
            // 128.
            assertTrue(Math.abs(Color.red(masked.getPixel(x, 120)) - 128) < 20);
        }
        // Row 80, between the two strokes, is unchanged.
        assertEquals(picture.getPixel(100, 80), masked.getPixel(100, 80));
        assertEquals(Color.WHITE, iconColor(binding.tvMskBack));

        // The mosaic back control removes only the latest stroke, the blur on row 120; the block
        // row stays.
        binding.tvMskBack.performClick();
        Bitmap undone = binding.imgView.saveBitmap();
        assertEquals(picture.getPixel(100, 120), undone.getPixel(100, 120));
        assertEquals(masked.getPixel(100, 40), undone.getPixel(100, 40));
        // btnUndo then removes the remaining block stroke while mosaic mode is still on.
        binding.btnUndo.performClick();
        assertTrue(binding.imgView.saveBitmap().sameAs(picture));
        assertEquals(0xFF555555, iconColor(binding.tvMskBack));
    }

    @Test
    public void clipKeepsTheFramedPartOrCancels() {
        // Entering clip mode hides the tool bar.
        binding.tvClub.performClick();
        assertEquals(View.VISIBLE, binding.clipLayout.getVisibility());
        assertEquals(View.GONE, binding.toolLayout.getVisibility());
        // Drags the frame's bottom-right corner from (200, 160) to the picture's centre, which
        // frames the top-left 100 × 80.
        swipe(200, 160, 100, 80);
        // Cancel brings the tool bar back and leaves the picture as it was.
        binding.ivClubCancel.performClick();
        assertEquals(View.VISIBLE, binding.toolLayout.getVisibility());
        assertTrue(binding.imgView.saveBitmap().sameAs(picture));

        binding.tvClub.performClick();
        swipe(200, 160, 100, 80);
        binding.ivClubFinish.performClick();
        assertEquals(View.GONE, binding.clipLayout.getVisibility());
        Bitmap clipped = binding.imgView.saveBitmap();
        // A delta of 1 allows for rounding when frame coordinates become pixels.
        assertEquals(100, clipped.getWidth(), 1);
        assertEquals(80, clipped.getHeight(), 1);
        // The kept part starts at the picture's origin, so the green corner and the stripe at (60,
        // 50) stay where they were.
        assertEquals(GREEN, clipped.getPixel(5, 5));
        assertEquals(picture.getPixel(60, 50), clipped.getPixel(60, 50));
    }

    /**
     * One rotate tap inside clip mode, applied with the finish control.
     */
    @Test
    public void rotateTurnsAQuarterAndOriginalGoesBack() {
        binding.tvClub.performClick();
        binding.ivRotate.performClick();
        binding.ivClubFinish.performClick();
        Bitmap turned = binding.imgView.saveBitmap();
        // Width and height swap: 200 × 160 becomes 160 × 200.
        assertEquals(160, turned.getWidth());
        assertEquals(200, turned.getHeight());
        // Clockwise: the top left corner goes to the top right.
        assertEquals(GREEN, turned.getPixel(154, 5));
        // Turning clockwise puts the bottom-left pixel (0, 159) at the origin.
        assertEquals(picture.getPixel(0, 159), turned.getPixel(0, 0));

        binding.tvClub.performClick();
        // tvOriginal resets the edit, so finishing gives back exactly the original picture.
        binding.tvOriginal.performClick();
        binding.ivClubFinish.performClick();
        assertTrue(binding.imgView.saveBitmap().sameAs(picture));
    }

    /**
     * Saves a doodled picture and checks the file's place, format and content, then checks that
     * the close control finishes an editor opened with a null path.
     */
    @Test
    public void doneSavesAJpegAndHandsItsPathBack() throws IOException {
        binding.tuya.performClick();
        swipe(20, 80, 180, 80);
        binding.tvLastFinish.performClick();
        // The callback fires later, so the test waits for it.
        TestServer.await(() -> savedPath[0] != null);

        File saved = new File(savedPath[0]);
        assertEquals(new File(AppConfig.EDIT_IMAGE_DIR), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));
        try (FileInputStream in = new FileInputStream(saved)) {
            // 0xFF followed by 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap jpeg;
        try (FileInputStream in = new FileInputStream(saved)) {
            jpeg = BitmapFactory.decodeStream(in);
        }
        assertEquals(200, jpeg.getWidth());
        // x = 100 lies in a black stripe (100 % 4 = 0), so red and blue both above 240 show that
        // the stroke reached the file; the thresholds allow for JPEG loss.
        assertTrue(Color.red(jpeg.getPixel(100, 80)) > 240 && Color.blue(jpeg.getPixel(100, 80)) > 240);
        assertTrue(activity.isFinishing());

        // With a null path the editor still opens, and its close control finishes it.
        EditPicActivity other = open(null);
        other.getBinding().ivFinishActivty.performClick();
        assertTrue(other.isFinishing());
    }

    /**
     * Undo taps in doodle mode and in mosaic mode, with no strokes made, leave both the picture
     * and the grey icon as they were.
     */
    @Test
    public void undoWithNothingToUndoChangesNothing() {
        binding.tuya.performClick();
        binding.btnUndo.performClick();
        binding.tvMask.performClick();
        binding.btnUndo.performClick();
        binding.tvMskBack.performClick();
        assertTrue(binding.imgView.saveBitmap().sameAs(picture));
        assertEquals(0xFF555555, iconColor(binding.btnUndo));

        // Out of doodle and mosaic mode, the undo button leaves strokes alone.
        binding.tuya.performClick();
        swipe(20, 80, 180, 80);
        // The second tuya tap leaves doodle mode, so the undo below keeps the stroke.
        binding.tuya.performClick();
        binding.btnUndo.performClick();
        assertFalse(binding.imgView.saveBitmap().sameAs(picture));
    }

    /**
     * A plain file used as the save directory makes writing the JPEG fail.
     */
    @Test
    public void failedSaveShowsAToastAndStays() throws IOException {
        File notADir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain-file");
        // createNewFile returns false when the file already exists, so isFile covers that case.
        assertTrue(notADir.createNewFile() || notADir.isFile());
        // Points the save directory inside that file, so no path under it can be created.
        AppConfig.EDIT_IMAGE_DIR = notADir.getPath() + "/";
        binding.tvLastFinish.performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("保存编辑图片失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The editor stays open and the callback never ran.
        assertNull(savedPath[0]);
    }

    /** A stroke (or a clip frame drag) between two points of the picture being edited. */
    private void swipe(float x1, float y1, float x2, float y2) {
        View view = binding.imgView;
        // The shown bitmap's own size is used, so after a clip or a rotation the mapping follows
        // the new picture.
        Bitmap shown = binding.imgView.saveBitmap();
        // Assumes the picture is fitted and centred in imgView: the smaller ratio scales it and
        // the rest is split evenly into margins. For a 400 × 480 view and a 200 × 160 picture,
        // scale = min(2, 3) = 2, left = 0 and top = (480 − 320) / 2 = 80.
        float scale = Math.min(view.getWidth() / (float) shown.getWidth(), view.getHeight() / (float) shown.getHeight());
        float left = (view.getWidth() - shown.getWidth() * scale) / 2;
        float top = (view.getHeight() - shown.getHeight() * scale) / 2;
        long time = SystemClock.uptimeMillis();
        // Eleven events along a straight line, 10 ms apart: DOWN at step 0, MOVE for steps 1–9 and
        // UP at step 10.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = left + (x1 + (x2 - x1) * i / 10) * scale;
            float y = top + (y1 + (y2 - y1) * i / 10) * scale;
            MotionEvent event = MotionEvent.obtain(time, time + i * 10, action, x, y, 0);
            view.dispatchTouchEvent(event);
            // Returns the event to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
    }

    /**
     * Reads the icon's top-left pixel, which these tests treat as its tint.
     */
    private static int iconColor(ImageView icon) {
        return ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0);
    }
}
