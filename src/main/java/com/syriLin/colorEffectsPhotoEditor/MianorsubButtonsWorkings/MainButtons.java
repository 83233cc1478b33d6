/*
 * Drives the editor's bottom toolbar through ActivityEditor's static views, which must be set up
 * before any card is tapped. Frames, effects and emojis cards switch which tool panel is visible
 * and fill a grid where needed, add-text hides the panels and creates the text dialog, and the
 * save card hands the save layout to Save. Every tap also marks the tapped card as active, and the
 * frames and save taps show the shared interstitial ad when one is loaded.
 */
package com.syriLin.colorEffectsPhotoEditor.MianorsubButtonsWorkings;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.syriLin.colorEffectsPhotoEditor.AddTextHelping.TextInputDialog;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.EmojisHolderRecyclerView.Emojis_Adapter;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.FramesItems;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.Frames_Adapter;
import com.syriLin.colorEffectsPhotoEditor.HelpingData.Save;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.syriLin.colorEffectsPhotoEditor.UserData.MyData;

import java.util.ArrayList;

public class MainButtons {

    /**
     * Used to resolve card colors and to build layout managers, adapters and the text dialog.
     */
    Context context;

    public MainButtons(Context context) {
        this.context = context;
    }

    /**
     * Each listener captures all five cards so it can recolor them, leaving exactly one card in
     * botmback and the other four in backGroundColor after every tap.
     */
    public void mianButtonsJob(CardView frames, CardView filters, CardView emojis, CardView addText, CardView gallery){



//MyFrames Buttons Workings
        frames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel switch runs before the ad check, so the frames grid is filled behind
                // the interstitial.
                myFramesWorkings(ActivityEditor.mFrames_RV);
                frames.setCardBackgroundColor(ContextCompat.getColor(context,R.color.botmback));
                filters.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                // The ad is shown only when already loaded; otherwise the tap goes on with just a
                // log entry.
                if (ActivityEditor.mainInterstitialAd.isLoaded()){
                    ActivityEditor.mainInterstitialAd.show();
                }
                else {
                    Log.v("Error: ","Failed to load mainInterstitialAd");
                }
            }
        });

//MyEffects Buttons Workings
        filters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only toggles panel visibility; nothing is loaded into the thumbnails panel here.
                mFilterWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context,R.color.botmback));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
            }
        });



//MyEmojis Buttons Workings
        emojis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myEmojisWorkings(ActivityEditor.mEmojis_rv);
                frames.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context,R.color.botmback));
                addText.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));

            }
        });



//MyAddText Buttons Workings
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAddtextWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context,R.color.botmback));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
            }
        });


//Save in Gallery
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGalleryWorkings();
                frames.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                filters.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                emojis.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                addText.setCardBackgroundColor(ContextCompat.getColor(context,R.color.backGroundColor));
                gallery.setCardBackgroundColor(ContextCompat.getColor(context,R.color.botmback));
            }
        });
    }

    private void myGalleryWorkings(){

       // The output size comes from the background image view, not from saveLayout, so a 1080x1350
       // userBackImage gives a 1080x1350 PNG even if saveLayout measures differently.
       int h= ActivityEditor.userBackImage.getHeight();

       int w= ActivityEditor.userBackImage.getWidth();

        // execute() runs onPreExecute right away on this thread, so the progress dialog appears
        // before the ad check below.
        new Save(ActivityEditor.saveLayout,w
        ,h
        ).execute();


        if (ActivityEditor.mainInterstitialAd.isLoaded()){
            ActivityEditor.mainInterstitialAd.show();
        }
        else {
            Log.v("Error: ","Failed to load mainInterstitialAd");
        }

    }

    /**
     * Creates a TextInputDialog with this context and hides the emojis, frames, thumbnails, font,
     * color and texture panels.
     */
    private void myAddtextWorkings(){
        TextInputDialog textInputDialog=
                new TextInputDialog(context);

        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);
    }

    /**
     * Shows only the emojis panel and rebuilds its grid on every tap with a new adapter over a
     * fresh list from MyData.stickers.
     */
    private void myEmojisWorkings(RecyclerView mEmojisRV){
        ActivityEditor.mEmojis_Lay.setVisibility(View.VISIBLE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);


        // Five columns, so for example 12 stickers lay out as rows of 5, 5 and 2.
        mEmojisRV.setLayoutManager(new GridLayoutManager(context,5));

        Emojis_Adapter emojis_adapter=
                new Emojis_Adapter(emojisItems(),context);

        mEmojisRV.setAdapter(emojis_adapter);

    }

    /**
     * Shows the thumbnails panel and hides the other six panels.
     */
    private void mFilterWorkings(){
        //mFilters
        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mThumbsLay.setVisibility(View.VISIBLE);
        ActivityEditor.mFrames_Lay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

    }

    /**
     * Same pattern as the emojis panel: show the frames panel, hide the rest, then attach a
     * five-column grid and a new Frames_Adapter.
     */
    private void myFramesWorkings(RecyclerView mFramesRV){
        ActivityEditor.mEmojis_Lay.setVisibility(View.GONE);
        ActivityEditor.mFrames_Lay.setVisibility(View.VISIBLE);
        ActivityEditor.mThumbsLay.setVisibility(View.GONE);
        ActivityEditor.mAddText_Lay.setVisibility(View.GONE);
        ActivityEditor.mTextFontLay.setVisibility(View.GONE);
        ActivityEditor.mTextColorLay.setVisibility(View.GONE);
        ActivityEditor.mTextureLay.setVisibility(View.GONE);

        mFramesRV.setLayoutManager(new GridLayoutManager(context,5));

        // Building the adapter also replaces Frames_Adapter's static list, which Frames_Holder
        // reads when an overlay is tapped.
        Frames_Adapter frames_adapter= new Frames_Adapter(framesOverLayItems(),context);

        mFramesRV.setAdapter(frames_adapter);

    }

    /**
     * Wraps each entry of MyData.framesOverlays in a FramesItems in array order, so grid position
     * n maps to framesOverlays[n]; an empty array gives an empty grid.
     */
    public static ArrayList<FramesItems> framesOverLayItems(){
        ArrayList<FramesItems> framesOverlayList= new ArrayList<>();

        for (int index=0;index<MyData.framesOverlays.length;index++){
            framesOverlayList.add(new FramesItems(MyData.framesOverlays[index]));
        }
        return framesOverlayList;
    }
    /**
     * Same as framesOverLayItems but over MyData.stickers and as an instance method; position n in
     * the emojis grid maps to stickers[n].
     */
    public ArrayList<FramesItems> emojisItems(){
        ArrayList<FramesItems> emojisList= new ArrayList<>();
        for (int count=0;count<MyData.stickers.length;count++){
            emojisList.add(new FramesItems(MyData.stickers[count]));
        }
        return emojisList;

    }

}
