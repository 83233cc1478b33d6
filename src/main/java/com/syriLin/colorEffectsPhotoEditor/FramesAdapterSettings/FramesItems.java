package com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings;

/**
 * One cell of a picture grid; despite its name, getImageView() returns a drawable resource id.
 */
public class FramesItems {

    private int imageView;

    public FramesItems(int imageView) {
        this.imageView = imageView;
    }

    public int getImageView() {
        return imageView;
    }
}
