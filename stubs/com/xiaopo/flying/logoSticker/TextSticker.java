package com.xiaopo.flying.logoSticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Replacement for the logoSticker library, which no registry serves: text drawn over its
 * drawable with textPaint, so a shader or typeface set on the paint shows in the text.
 */
public class TextSticker extends Sticker {

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout staticLayout;

    public TextSticker(Context context) {
        textPaint.setColor(Color.BLACK);
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        return this;
    }

    /** Lays the text out at the largest size whose lines fit inside the drawable. */
    public TextSticker resizeText() {
        float size = getHeight();
        do {
            textPaint.setTextSize(size--);
            staticLayout = new StaticLayout(text, textPaint, getWidth(), alignment, 1f, 0f, false);
        } while (size > 1 && staticLayout.getHeight() > getHeight());
        return this;
    }

    @Override
    void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.save();
        canvas.translate(0, (getHeight() - staticLayout.getHeight()) / 2f);
        staticLayout.draw(canvas);
        canvas.restore();
    }
}
