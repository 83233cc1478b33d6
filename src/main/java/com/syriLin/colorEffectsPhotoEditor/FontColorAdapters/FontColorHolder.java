/*
 * Handles taps on a texture swatch by turning the chosen image into a shader for the selected text
 * sticker's paint, so the glyphs are filled with that image instead of a flat color.
 */
package com.syriLin.colorEffectsPhotoEditor.FontColorAdapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syriLin.colorEffectsPhotoEditor.EditorJob.ActivityEditor;
import com.syriLin.colorEffectsPhotoEditor.R;
import com.xiaopo.flying.logoSticker.TextSticker;

public class FontColorHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RoundedImageView imageView;

    public FontColorHolder(@NonNull View itemView) {
        super(itemView);
        imageView= itemView.findViewById(R.id.fontColorHolder);
        imageView.invalidate();
        imageView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The instanceof check also fails when no sticker is selected at all, so both that case
        // and a non-text selection end in the message below.
        if (ActivityEditor.stickerView.getCurrentSticker() instanceof TextSticker){

            ActivityEditor.textSticker= (TextSticker) ActivityEditor.stickerView.getCurrentSticker();

            Bitmap image=  BitmapFactory.decodeResource(v.getResources(),FontColorAdapter.fontColorList.get(getAdapterPosition()).getImageId());

            // CLAMP on both axes repeats the bitmap's edge pixels past its bounds, so text larger
            // than the image takes on the edge colors there.
            BitmapShader textureShader=  new BitmapShader(image, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);

            ActivityEditor.textSticker.textPaint.setShader(textureShader);

            // Changing the paint does not redraw by itself; the invalidate makes the sticker view
            // repaint with the new shader.
            ActivityEditor.stickerView.invalidate();

        }
        else {
            Toast.makeText(v.getContext(), "Can't Apply Gradients On Drawable", Toast.LENGTH_SHORT).show();
        }
    }
}
