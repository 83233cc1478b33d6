/*
 * Feeds a RecyclerView with image swatches from a list of FramesItems, inflating one
 * font_color_holder row per entry and loading each entry's image id into it with Glide. The list
 * is kept in a static field so FontColorHolder can look up the tapped entry by adapter position
 * when it applies that entry to text.
 */
package com.syriLin.colorEffectsPhotoEditor.FontColorAdapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.FramesItems;
import com.syriLin.colorEffectsPhotoEditor.R;

import java.util.ArrayList;

public class FontColorAdapter extends RecyclerView.Adapter<FontColorHolder> {

    /**
     * Static, so every holder reads from the list given to the most recently constructed adapter,
     * not necessarily the one it was bound by.
     */
    public static ArrayList<FramesItems> fontColorList;
    Context context;

    public FontColorAdapter(Context context, ArrayList<FramesItems> fontColorList) {
        this.context = context;
        FontColorAdapter.fontColorList = fontColorList;
    }

    @NonNull
    @Override
    public FontColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.font_color_holder,parent,false);

        return new FontColorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FontColorHolder holder, int position) {
        Glide.with(context).load(fontColorList.get(position).getImageId()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return fontColorList.size();
    }
}
