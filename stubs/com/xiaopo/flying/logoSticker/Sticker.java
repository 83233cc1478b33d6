package com.xiaopo.flying.logoSticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Replacement for the logoSticker library, which no registry serves: a sticker is a drawable that
 * a StickerView shows.
 */
public abstract class Sticker {

    Drawable drawable;

    /** The drawable is the sticker's background and gives the sticker its size. */
    public Sticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return this;
    }

    int getWidth() {
        return drawable.getBounds().width();
    }

    int getHeight() {
        return drawable.getBounds().height();
    }

    /** Draws in the sticker's own coordinates; StickerView places it. */
    void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
