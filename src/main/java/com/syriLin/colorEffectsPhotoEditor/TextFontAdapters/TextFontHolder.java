package com.syriLin.colorEffectsPhotoEditor.TextFontAdapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.xiaopo.flying.logoSticker.TextSticker;

/**
 * Tapping a font cell sets the cell's typeface on the selected text sticker.
 */
public class TextFontHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView textView;

    public TextFontHolder(@NonNull View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.fontTextView);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A null or drawable current sticker fails this check and gets the toast; only a
        // TextSticker takes a typeface.
        if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker) {

            ActivityEditor.textSticker = (TextSticker) ActivityEditor.stickerView.getCurrentSticker();

            // The text is laid out again, since the new font has other widths.
            ActivityEditor.textSticker.setTypeface(textView.getTypeface()).resizeText();

            // Redraws so the new font shows at once.
            ActivityEditor.stickerView.invalidate();
        }
        else {
            Toast.makeText(v.getContext(), "Can't Apply Fonts On Drawable", Toast.LENGTH_SHORT).show();
        }
    }
}
