/*
 * Feeds the font grid. Each Items entry becomes one TextView cell whose background, sample text
 * and typeface come from that entry. A tap is handled by TextFontHolder, which copies the cell's
 * typeface onto the selected text sticker.
 */
package com.syriLin.colorEffectsPhotoEditor.TextFontAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syriLin.colorEffectsPhotoEditor.R;

import java.util.ArrayList;

/**
 * Shows each font's sample text in that font, loaded from assets by the item's style name.
 */
public class TextFontAdapter extends RecyclerView.Adapter<TextFontHolder> {

    ArrayList<Items> fontsList;
    Context context;

    public TextFontAdapter(Context context, ArrayList<Items> fontsList) {
        this.context = context;
        this.fontsList = fontsList;
    }

    @NonNull
    @Override
    public TextFontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.text_font_holder, parent, false);

        return new TextFontHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextFontHolder holder, int position) {
        Items item = fontsList.get(position);
        holder.textView.setBackgroundResource(item.getImage());
        holder.textView.setText(item.gettext());
        // The typeface is loaded from the assets folder again on every bind; style must be a path
        // under assets, or createFromAsset throws.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), item.getStyle()));
    }

    @Override
    public int getItemCount() {
        return fontsList.size();
    }
}
