package com.syriLin.colorEffectsPhotoEditor.TextureRecyclerView;

import android.content.Context;

import com.syriLin.colorEffectsPhotoEditor.FontColorAdapters.FontColorAdapter;
import com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings.FramesItems;

import java.util.ArrayList;

/**
 * The texture grid works as the gradient grid does: a tapped texture becomes the shader of the
 * selected text sticker's paint, through FontColorHolder.
 */
public class Texture_Adapter extends FontColorAdapter {

    /**
     * FontColorAdapter takes the context first, so the two arguments swap places here.
     */
    public Texture_Adapter(ArrayList<FramesItems> texturesList, Context context) {
        super(context, texturesList);
    }
}
