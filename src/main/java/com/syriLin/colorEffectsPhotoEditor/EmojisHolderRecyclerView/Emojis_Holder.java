/*
 * Turns a tapped emoji cell into a DrawableSticker on the editor's shared stickerView.
 */
package com.syriLin.colorEffectsPhotoEditor.EmojisHolderRecyclerView;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.Frames_Adapter;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.Frames_Holder;
import com.xiaopo.flying.logoSticker.DrawableSticker;

public class Emojis_Holder extends Frames_Holder {

    public Emojis_Holder(View itemView) {
        super(itemView);
    }

    /**
     * The drawable id is looked up in Frames_Adapter's static mList at this holder's adapter
     * position, so it comes from whatever list that field holds at the moment of the tap.
     */
    @Override
    public void onClick(View v) {
        // The tapped emoji becomes a new sticker over the photo, and the current one.
        ActivityEditor.stickerView.addSticker(new DrawableSticker(
                ContextCompat.getDrawable(v.getContext(), Frames_Adapter.mList.get(getAdapterPosition()).getImageId())));
    }
}
