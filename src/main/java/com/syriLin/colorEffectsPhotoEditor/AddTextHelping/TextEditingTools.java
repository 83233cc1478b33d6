/*
 * Runs the four-tab text-styling panel of the editor. Each tab card's click highlights that card
 * with botmback and resets the others to whiteColor. It then shows only the matching layout among
 * ActivityEditor's static mTextFontLay, mTextColorLay and mTextureLay. It fills that tab's
 * RecyclerView with a five-column grid and a new adapter, whose list is built on each click from
 * numbered font names, a MyData array or a resource array. The handlers read ActivityEditor's
 * static layouts when clicked, so those must be set before any tab is tapped.
 */
package com.syriLin.colorEffectsPhotoEditor.AddTextHelping;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.FontColorAdapters.FontColorAdapter;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.FramesItems;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.syriLin.colorEffectsPhotoEditor.TextFontAdapters.Items;
import com.syriLin.colorEffectsPhotoEditor.TextFontAdapters.TextFontAdapter;
import com.syriLin.colorEffectsPhotoEditor.TextureRecyclerView.Texture_Adapter;
import com.syriLin.colorEffectsPhotoEditor.UserData.MyData;

import java.util.ArrayList;

public class TextEditingTools  {

    /**
     * Set once by the constructor and used for color lookups, grid layout managers and adapters,
     * so it must outlive the views these handlers are attached to.
     */
    Context context;
    public TextEditingTools(Context context) {
        this.context = context;
    }


    /**
     * Only attaches listeners and does no work until a card is tapped. The parameters are captured
     * by the anonymous classes, so each click acts on the same card and RecyclerView instances
     * passed here.
     */
    public void onViewsClicked(CardView textFonts,RecyclerView fontsRV, CardView textColor, RecyclerView fontsColorRv, CardView textShadow, CardView texture, RecyclerView textureRV ){
        textFonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textFontsjobs(textFonts,textColor,textShadow,texture,fontsRV);
            }
        });
        textColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textColorjobs(textFonts,textColor,textShadow,texture,fontsColorRv);
            }
        });
        textShadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textShadowJobs();
            }
        });
        texture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textureJobs(textFonts,textColor,textShadow,texture,textureRV);
            }
        });
    }

    /**
     * Selects the texture tab. On every click it replaces the layout manager and builds a new
     * Texture_Adapter over a fresh list from getTexturesFromDrawable, so no adapter state carries
     * over between clicks.
     */
    private void textureJobs(CardView textFonts, CardView textColor, CardView textShadow, CardView texture, RecyclerView textureRV) {

        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.VISIBLE);
        // Five columns per row; for example, seven textures lay out as one full row of five and a
        // second row of two.
        textureRV.setLayoutManager(new GridLayoutManager(context, 5));
        Texture_Adapter textureAdapter = new Texture_Adapter(getTexturesFromDrawable(),context);
        textureRV.setAdapter(textureAdapter);


    }

    private void textShadowJobs() {
    }

    /**
     * Selects the color tab, following the same pattern as textureJobs. Its swatches come from
     * getColorsFromDrawable (MyData.textColorData), not from getColorsFromResources.
     */
    private void textColorjobs(CardView textFonts,CardView textColor,CardView textShadow,CardView texture,RecyclerView fontsColorRv) {
        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.VISIBLE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);
        fontsColorRv.setLayoutManager(new GridLayoutManager(context, 5));
        FontColorAdapter fontColorAdapter = new FontColorAdapter(context,getColorsFromDrawable());
        fontsColorRv.setAdapter(fontColorAdapter);
    }

    /**
     * Selects the fonts tab. It switches layout visibility before recoloring the cards, but
     * neither step reads the other's result, so their order does not matter.
     */
    private void textFontsjobs(CardView textFonts,CardView textColor,CardView textShadow,CardView texture,RecyclerView fontsRV) {
        ActivityEditor.mTextFontLay.setVisibility(View.VISIBLE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);
        textFonts.setCardBackgroundColor(context.getResources().getColor(R.color.botmback));
        textColor.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        textShadow.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        texture.setCardBackgroundColor(context.getResources().getColor(R.color.whiteColor));
        fontsRV.setLayoutManager(new GridLayoutManager(context, 5));

        TextFontAdapter textFontAdapter = new TextFontAdapter(context,getFontsFromAssets());
        fontsRV.setAdapter(textFontAdapter);
    }

    /**
     * Static so that TextInputDialog can fill the font grid without an instance. It always returns
     * 99 items named f0.ttf through f98.ttf. Each item gets the same light background color and
     * the sample text "Text". Only the names are built here; whether such files exist is not
     * checked.
     */
    public static ArrayList<Items> getFontsFromAssets() {

        ArrayList<Items> fontsList = new ArrayList<Items>();
        for (int i=0 ;i<99;i++){
            Items item = new Items();
            item.setImage(R.color.cardview_light_background);
            item.setStyle("f"+i+".ttf");
            item.settext("Text");

            fontsList.add(item);

        }
        return fontsList;
    }
    /**
     * Reads R.array.androidcolors twice: as strings only to get the count, and as a typed array to
     * get each entry's resource id. getResourceId returns 0 for an entry that is not a resource
     * reference, and that 0 is stored as the item's image. Each item's text is empty.
     */
    ArrayList<Items> getColorsFromResources(){

        ArrayList<Items> colorsList = new ArrayList<Items>();
        String [] stringsColors = context.getResources().getStringArray(R.array.androidcolors);

        for (int i=0 ;i< stringsColors.length;i++){
            TypedArray color;
            // Obtained anew on each loop pass and recycled once read; index i matches the string
            // array of the same resource.
            color = context.getResources().obtainTypedArray(R.array.androidcolors);
            int colorId = color.getResourceId(i, 0);
            color.recycle();
            Items item = new Items();
            item.setImage(colorId);
            item.settext("");
            colorsList.add(item);

        }
        return colorsList;
    }
    /**
     * Wraps each MyData.texturesData entry in a FramesItems, in array order; an empty array yields
     * an empty list.
     */
    public ArrayList<FramesItems> getTexturesFromDrawable() {

        ArrayList<FramesItems> texturesList = new ArrayList<FramesItems>();
        for (int i=0 ;i< MyData.texturesData.length;i++){
            FramesItems texture = new FramesItems(MyData.texturesData[i]);
            texturesList.add(texture);

        }
        return texturesList;
    }

    /**
     * Same shape as getTexturesFromDrawable but over MyData.textColorData, giving one FramesItems
     * per color entry in order.
     */
    public ArrayList<FramesItems> getColorsFromDrawable() {

        ArrayList<FramesItems> colorsList = new ArrayList<FramesItems>();
        for (int i=0 ;i< MyData.textColorData.length;i++){
            FramesItems color = new FramesItems(MyData.textColorData[i]);
            colorsList.add(color);

        }
        return colorsList;
    }

}
