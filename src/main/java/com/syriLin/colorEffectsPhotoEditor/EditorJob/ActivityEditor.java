/*
 * Builds the editor screen around the bitmap MainActivity left in its static imageBitmap. onCreate
 * looks up the views into static fields, hands the five bottom cards to MainButtons and the
 * text-styling cards and grids to TextEditingTools, then fills the effects strip. The static
 * fields are the state that the holders and button handlers share, so they point at the views of
 * the most recently created editor. A tapped effect thumbnail sets a colour filter on the photo
 * view inside saveLayout, so a save shows the chosen effect.
 */
package com.syriLin.colorEffectsPhotoEditor.EditorJob;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.syriLin.colorEffectsPhotoEditor.AddTextHelping.TextEditingTools;
import com.syriLin.colorEffectsPhotoEditor.MainActivity;
import com.syriLin.colorEffectsPhotoEditor.MianorsubButtonsWorkings.MainButtons;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.xiaopo.flying.logoSticker.StickerView;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * The editor: the cropped photo with its frame overlay and stickers in saveLayout, the panels
 * above the five bottom cards. Its views are static so the card and grid handlers can reach them.
 */
public class ActivityEditor extends AppCompatActivity {

    public static LinearLayout mTextFontLay, mTextColorLay, mTextureLay, mAddText_Lay, mEmojis_Lay, mFrames_Lay, mThumbsLay;
    public static RecyclerView mFontsRV, mFrames_RV, mEmojis_rv;
    public static CardView mainFontCV, mainFontColorCV, mainTextureCV;
    /**
     * Holders call getCurrentSticker on this view to decide whether a font, gradient or texture
     * can apply.
     */
    public static StickerView stickerView;
    public static TextSticker textSticker;
    public static InterstitialAd mainInterstitialAd;
    public static ImageView overLayImage;
    public static View saveLayout;
    /** The photo as cropped; a save is written at its size. */
    public static Bitmap userBackImage;
    ImageView userImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        // This is read first, so MainActivity.imageBitmap must be set before this activity starts;
        // the photo view and every thumbnail show this one bitmap.
        userBackImage = MainActivity.imageBitmap;
        mainInterstitialAd = MainActivity.mainInterstitialAd;
        saveLayout = findViewById(R.id.saveLayout);
        userImage = findViewById(R.id.userImage);
        userImage.setImageBitmap(userBackImage);
        overLayImage = findViewById(R.id.overLayImage);
        stickerView = findViewById(R.id.stickerView);
        mFrames_Lay = findViewById(R.id.mFrames_Lay);
        mFrames_RV = findViewById(R.id.mFrames_RV);
        mEmojis_Lay = findViewById(R.id.mEmojis_Lay);
        mEmojis_rv = findViewById(R.id.mEmojis_rv);
        mThumbsLay = findViewById(R.id.mThumbsLay);
        mAddText_Lay = findViewById(R.id.mAddText_Lay);
        mTextFontLay = findViewById(R.id.mTextFontLay);
        mTextColorLay = findViewById(R.id.mTextColorLay);
        mTextureLay = findViewById(R.id.mTextureLay);
        mFontsRV = findViewById(R.id.mFontsRV);
        mainFontCV = findViewById(R.id.mainFontCV);
        mainFontColorCV = findViewById(R.id.mainFontColorCV);
        mainTextureCV = findViewById(R.id.mainTextureCV);

        // The card handlers read the static fields assigned above, so they are wired only after
        // every findViewById.
        new MainButtons(this).mianButtonsJob(findViewById(R.id.framesCV), findViewById(R.id.effectsCV),
                findViewById(R.id.emojisCV), findViewById(R.id.addTextCV), findViewById(R.id.saveCV));
        new TextEditingTools(this).onViewsClicked(mainFontCV, mFontsRV, mainFontColorCV, findViewById(R.id.fontColorRV),
                findViewById(R.id.textShadowCV), mainTextureCV, findViewById(R.id.textureRV));
        // This must follow the assignments of mThumbsLay and userBackImage, which it fills and
        // draws.
        effectsThumbs();
    }

    /**
     * Fills mThumbsLay with the photo under each colour effect, the original first; a tapped one
     * filters the photo in saveLayout, so a save keeps it.
     */
    private void effectsThumbs() {
        // Saturation 0 turns each pixel into its luminance, so (120,160,200) becomes a grey of
        // about 154.
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0);
        // After greying, the fifth column adds offsets on the 0–255 scale: red +40, green +20 and
        // blue −20, so grey 154 becomes (194,174,134).
        sepia.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 20, 0, 0, 1, 0, -20, 0, 0, 0, 1, 0}));
        // Each colour channel becomes 255 minus itself and alpha is kept, so (120,160,200) becomes
        // (135,95,55).
        ColorMatrix invert = new ColorMatrix(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(2);
        ColorMatrix cool = new ColorMatrix();
        // Scales red, green, blue and alpha by 0.8, 0.9, 1.2 and 1, so (120,160,200) becomes
        // (96,144,240).
        cool.setScale(0.8f, 0.9f, 1.2f, 1);

        int size = getResources().getDimensionPixelSize(R.dimen.thumbSize);
        // The identity matrix comes first, so thumbnail 0 shows the unfiltered photo and tapping
        // it restores that photo; the array order is the child order in mThumbsLay.
        for (ColorMatrix effect : new ColorMatrix[]{new ColorMatrix(), gray, sepia, invert, vivid, cool}) {
            final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(effect);
            ImageView thumb = new ImageView(this);
            thumb.setImageBitmap(userBackImage);
            thumb.setColorFilter(filter);
            thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replaces any filter set earlier, so effects never stack.
                    userImage.setColorFilter(filter);
                }
            });
            mThumbsLay.addView(thumb, new LinearLayout.LayoutParams(size, size));
        }
    }
}
