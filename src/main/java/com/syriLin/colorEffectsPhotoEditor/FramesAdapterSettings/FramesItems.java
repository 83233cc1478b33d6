package com.syriLin.colorEffectsPhotoEditor.FramesAdapterSettings;

/**
 * One cell of a picture grid: the drawable resource id it shows.
 */
public class FramesItems {

    /**
     * A drawable resource id, as listed in MyData's arrays.
     */
    private int imageId;

    public FramesItems(int imageId) {
        this.imageId = imageId;
    }

    public int getImageId() {
        return imageId;
    }
}
