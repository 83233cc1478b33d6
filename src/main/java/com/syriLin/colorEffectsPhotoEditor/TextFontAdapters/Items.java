package com.syriLin.colorEffectsPhotoEditor.TextFontAdapters;

/**
 * One font cell: its background image, the font's asset name and the sample text.
 */
public class Items {

    /**
     * Drawable resource id, set as the cell's background.
     */
    private int image;
    /**
     * Asset path of the font file, given to Typeface.createFromAsset.
     */
    private String style;
    private String text;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String gettext() {
        return text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
