package com.xiaopo.flying.logoSticker;

import android.graphics.drawable.Drawable;

/**
 * Replacement for the logoSticker library, which no registry serves: a sticker that only shows
 * its drawable, at the drawable's own size.
 */
public class DrawableSticker extends Sticker {

    public DrawableSticker(Drawable drawable) {
        setDrawable(drawable);
    }
}
