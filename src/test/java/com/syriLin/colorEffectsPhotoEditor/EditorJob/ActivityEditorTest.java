/*
 * Robolectric tests that drive the editor screen as a user would, with native graphics so that
 * pixels can be read. The static helpers open the editor on a solid 400×240 photo, tap grid cells
 * after layout, poll the main looper for work done on other threads, render saveLayout and save
 * through the save card; TextToolsTest reuses them. Each check reads a pixel and compares it
 * within a per-channel tolerance, since scaling and filtering shift colours by a few steps.
 */
package com.syriLin.colorEffectsPhotoEditor.EditorJob;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syriLin.colorEffectsPhotoEditor.MainActivity;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.syriLin.colorEffectsPhotoEditor.UserData.MyData;
import com.xiaopo.flying.logoSticker.DrawableSticker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityEditorTest {

    /** Wider than the screen, so saveLayout shows it scaled down and a save must scale it back. */
    static final int PHOTO_COLOR = Color.rgb(120, 160, 200), WIDTH = 400, HEIGHT = 240;

    /** Opens the editor as MainActivity does after a crop. */
    public static ActivityEditor openEditor() {
        // MainActivity is set up first and the bitmap assigned afterwards, so the editor's
        // onCreate reads this bitmap.
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.imageBitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        MainActivity.imageBitmap.eraseColor(PHOTO_COLOR);
        return Robolectric.buildActivity(ActivityEditor.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for work that finishes on other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs up to 1000 rounds of a 10 ms sleep plus a looper run, about ten seconds, before the
        // final assert fails.
        for (int tries = 0; tries < 1000 && !condition.call(); tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }

    /** Taps a grid's cell once the grid has laid it out. */
    public static void tapCell(RecyclerView grid, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, so this
        // throws if the grid never showed that position.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Bitmap drawSaveLayout() {
        // Drawn at saveLayout's on-screen size, unlike a save, which is written at the photo's
        // size.
        Bitmap shown = Bitmap.createBitmap(ActivityEditor.saveLayout.getWidth(), ActivityEditor.saveLayout.getHeight(), Bitmap.Config.ARGB_8888);
        ActivityEditor.saveLayout.draw(new Canvas(shown));
        return shown;
    }

    /** Saves with the save card and returns the one file written. */
    public static File save(ActivityEditor editor) throws Exception {
        editor.findViewById(R.id.saveCV).performClick();
        // Saving finishes off the main thread, and its toast marks that the file exists.
        waitFor(() -> "Image Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Color Effects").listFiles();
        // Exactly one file must be in the folder, so this helper works once per test.
        assertEquals(1, saved.length);
        return saved[0];
    }

    static void assertColor(int expected, int actual) {
        // Alpha is ignored and each channel may differ by up to 7, so (127,167,207) matches
        // (120,160,200) but (128,160,200) does not.
        assertTrue(String.format("%08x is not %08x", actual, expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 8 && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    private static void addFrameAndSticker(ActivityEditor editor) throws Exception {
        editor.findViewById(R.id.framesCV).performClick();
        tapCell(ActivityEditor.mFrames_RV, 0);
        // The frame drawable arrives asynchronously, so the test waits for it before adding the
        // emoji, whose tap adds its sticker at once.
        waitFor(() -> ActivityEditor.overLayImage.getDrawable() != null);
        editor.findViewById(R.id.emojisCV).performClick();
        tapCell(ActivityEditor.mEmojis_rv, 0);
    }

    @Test
    public void opensOnCroppedPhotoWithBottomCards() {
        ActivityEditor editor = openEditor();
        ImageView photo = editor.findViewById(R.id.userImage);
        // assertSame checks that the photo view shows the very bitmap MainActivity handed over.
        assertSame(MainActivity.imageBitmap, ((BitmapDrawable) photo.getDrawable()).getBitmap());
        for (int card : new int[]{R.id.framesCV, R.id.effectsCV, R.id.emojisCV, R.id.addTextCV, R.id.saveCV}) {
            assertTrue(editor.findViewById(card).isShown());
        }
        assertColor(PHOTO_COLOR, drawSaveLayout().getPixel(100, 100));
    }

    @Test
    public void tappedFrameIsLaidOverThePhoto() throws Exception {
        ActivityEditor editor = openEditor();
        editor.findViewById(R.id.framesCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mFrames_Lay.getVisibility());
        assertEquals(MyData.framesOverlays.length, ActivityEditor.mFrames_RV.getAdapter().getItemCount());
        tapCell(ActivityEditor.mFrames_RV, 1);
        waitFor(() -> ActivityEditor.overLayImage.getDrawable() != null);
        // Reads a corner pixel, where the test expects the second frame's colour over the photo.
        assertColor(Color.rgb(30, 136, 229), drawSaveLayout().getPixel(2, 2));
    }

    @Test
    public void tappedEffectRecoloursThePhoto() {
        ActivityEditor editor = openEditor();
        editor.findViewById(R.id.effectsCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mThumbsLay.getVisibility());
        // There are six thumbnails with the original first, and child 1 is the grey effect.
        assertEquals(6, ActivityEditor.mThumbsLay.getChildCount());
        ActivityEditor.mThumbsLay.getChildAt(1).performClick();
        // These are the luminance weights that ColorMatrix.setSaturation(0) uses: 0.213·120 +
        // 0.715·160 + 0.072·200 = 154.36, truncated to 154.
        int gray = (int) (0.213 * 120 + 0.715 * 160 + 0.072 * 200);
        assertColor(Color.rgb(gray, gray, gray), drawSaveLayout().getPixel(100, 100));
        // Thumbnail 0 carries the identity filter and restores the photo's colour.
        ActivityEditor.mThumbsLay.getChildAt(0).performClick();
        assertColor(PHOTO_COLOR, drawSaveLayout().getPixel(100, 100));
    }

    @Test
    public void tappedEmojiBecomesStickerOverThePhoto() {
        ActivityEditor editor = openEditor();
        editor.findViewById(R.id.emojisCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mEmojis_Lay.getVisibility());
        assertEquals(MyData.stickers.length, ActivityEditor.mEmojis_rv.getAdapter().getItemCount());
        tapCell(ActivityEditor.mEmojis_rv, 0);
        assertTrue(ActivityEditor.stickerView.getCurrentSticker() instanceof DrawableSticker);
        Bitmap shown = drawSaveLayout();
        // The new sticker covers the centre of the rendered layout.
        assertColor(Color.rgb(253, 216, 53), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void saveWritesPngOfPhotoFrameAndStickerAtPhotoSize() throws Exception {
        ActivityEditor editor = openEditor();
        addFrameAndSticker(editor);
        File file = save(editor);
        assertTrue(file.getName().endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The shown layout is scaled down, yet the file keeps the photo's full 400×240 size.
        assertEquals(WIDTH, saved.getWidth());
        assertEquals(HEIGHT, saved.getHeight());
        // Pixel (3,3) shows the first frame, the centre shows the sticker, and (100,120) shows the
        // photo between them.
        assertColor(Color.rgb(229, 57, 53), saved.getPixel(3, 3));
        assertColor(Color.rgb(253, 216, 53), saved.getPixel(WIDTH / 2, HEIGHT / 2));
        assertColor(PHOTO_COLOR, saved.getPixel(100, HEIGHT / 2));

        // The last broadcast asks the media scanner to index the saved file.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }
}
