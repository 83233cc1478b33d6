/*
 * Reuses Frames_Adapter's list and cell binding for the emoji grid and changes only which holder
 * each cell gets, so a tap runs Emojis_Holder.onClick instead of the frame holder's handler.
 */
package com.syriLin.colorEffectsPhotoEditor.EmojisHolderRecyclerView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.FramesItems;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.Frames_Adapter;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.Frames_Holder;
import com.syriLin.colorEffectsPhotoEditor.R;

import java.util.ArrayList;

/**
 * The emoji grid is shown as the frames grid is; only a tap does something else (Emojis_Holder).
 */
public class Emojis_Adapter extends Frames_Adapter {

    public Emojis_Adapter(ArrayList<FramesItems> emojisList, Context context) {
        super(emojisList, context);
    }

    @NonNull
    @Override
    public Frames_Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same cell layout as the frames grid; inflating with attachToRoot false leaves
        // attaching the cell to the RecyclerView.
        return new Emojis_Holder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frames_image_holder, parent, false));
    }
}
