/*
 * Robolectric tests of the text tools, run with native graphics so that drawn pixels are real.
 * Each test opens the editor through ActivityEditorTest's helpers and adds a text sticker through
 * the add-text dialog. It then taps font, gradient or texture cells and checks the current
 * sticker's paint, or saves and counts pixels in the written file. The static fields of
 * ActivityEditor carry the state from one step to the next.
 */
package com.syriLin.colorEffectsPhotoEditor.AddTextHelping;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bumptech.glide.Glide;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.syriLin.colorEffectsPhotoEditor.UserData.MyData;
import com.xiaopo.flying.logoSticker.TextSticker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditorTest.openEditor;
import static com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditorTest.save;
import static com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditorTest.tapCell;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextToolsTest {

    /**
     * Clicks the add-text card, fills the dialog's field, presses OK and idles the main looper, so
     * posted work finishes before the caller checks the sticker.
     */
    private static void typeText(ActivityEditor editor, String text) {
        editor.findViewById(R.id.addTextCV).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInput_ET)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityEditor editorWithText() {
        ActivityEditor editor = openEditor();
        typeText(editor, "Hello World");
        return editor;
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void typedTextBecomesCurrentStickerWithFontTools() {
        ActivityEditor editor = openEditor();
        // Empty text is refused with a toast and adds no sticker.
        typeText(editor, "");
        assertEquals("Please Type Some Text", ShadowToast.getTextOfLatestToast());
        assertNull(ActivityEditor.stickerView.getCurrentSticker());

        typeText(editor, "Hello World");
        assertEquals("Hello World", ((TextSticker) ActivityEditor.stickerView.getCurrentSticker()).getText());
        // Adding text opens the text panel with the font tools showing.
        assertEquals(View.VISIBLE, ActivityEditor.mAddText_Lay.getVisibility());
        assertEquals(View.VISIBLE, ActivityEditor.mTextFontLay.getVisibility());
        assertEquals(99, ActivityEditor.mFontsRV.getAdapter().getItemCount());
    }

    @Test
    public void tappedFontSetsTheStickersTypeface() {
        editorWithText();
        Typeface before = ActivityEditor.textSticker.textPaint.getTypeface();
        // Taps the fourth font cell; assertNotSame compares references, so any new Typeface object
        // passes.
        tapCell(ActivityEditor.mFontsRV, 3);
        assertNotSame(before, ActivityEditor.textSticker.textPaint.getTypeface());
    }

    @Test
    public void tappedGradientShadesTheTextAndNotAnEmoji() {
        ActivityEditor editor = editorWithText();
        editor.findViewById(R.id.mainFontColorCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mTextColorLay.getVisibility());
        RecyclerView swatches = editor.findViewById(R.id.fontColorRV);
        tapCell(swatches, 0);
        // A gradient cell is applied as a BitmapShader on the sticker's text paint.
        assertTrue(ActivityEditor.textSticker.textPaint.getShader() instanceof BitmapShader);

        Shader gradient = ActivityEditor.textSticker.textPaint.getShader();
        // Adding an emoji makes the drawable the current sticker, so the next gradient tap must be
        // refused.
        editor.findViewById(R.id.emojisCV).performClick();
        tapCell(ActivityEditor.mEmojis_rv, 0);
        swatches.getChildAt(1).performClick();
        assertEquals("Can't Apply Gradients On Drawable", ShadowToast.getTextOfLatestToast());
        // textSticker still refers to the text sticker, whose shader the refused tap left
        // unchanged.
        assertEquals(gradient, ActivityEditor.textSticker.textPaint.getShader());
    }

    @Test
    public void tappedTextureShadesTheText() {
        ActivityEditor editor = editorWithText();
        editor.findViewById(R.id.mainTextureCV).performClick();
        assertEquals(View.VISIBLE, ActivityEditor.mTextureLay.getVisibility());
        RecyclerView textures = editor.findViewById(R.id.textureRV);
        // The texture grid has one cell per entry in MyData.texturesData.
        assertEquals(MyData.texturesData.length, textures.getAdapter().getItemCount());
        tapCell(textures, 0);
        assertTrue(ActivityEditor.textSticker.textPaint.getShader() instanceof BitmapShader);
    }

    @Test
    public void savedImageShowsTheStyledText() throws Exception {
        ActivityEditor editor = editorWithText();
        editor.findViewById(R.id.mainFontColorCV).performClick();
        tapCell(editor.findViewById(R.id.fontColorRV), 0);
        Bitmap saved = BitmapFactory.decodeFile(save(editor).getPath());
        int gradientPixels = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int pixel = saved.getPixel(x, y);
                // A pixel counts when its summed red, green and blue distance from (198,40,40) is
                // below 12; for example, (200,45,38) scores 2+5+2 = 9 and counts.
                if (Math.abs(Color.red(pixel) - 198) + Math.abs(Color.green(pixel) - 40) + Math.abs(Color.blue(pixel) - 40) < 12) {
                    gradientPixels++;
                }
            }
        }
        // The message shows the count when 500 or fewer pixels match.
        assertTrue("text pixels: " + gradientPixels, gradientPixels > 500);
    }
}
