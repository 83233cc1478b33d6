/*
 * Resource id arrays that the picker grids show; each grid's cell count is the length of its
 * array, as the tests check.
 */
package com.syriLin.colorEffectsPhotoEditor.UserData;

import com.syriLin.colorEffectsPhotoEditor.R;

/**
 * The drawables each picker grid shows, in order.
 */
public class MyData {

    /**
     * Cell positions follow this order, and the tests tap frames 0 and 1 by position.
     */
    public static int[] framesOverlays = {R.drawable.frame_red, R.drawable.frame_blue, R.drawable.frame_green};

    public static int[] stickers = {R.drawable.sticker_circle, R.drawable.sticker_square,
            R.drawable.sticker_triangle, R.drawable.sticker_diamond};

    public static int[] textColorData = {R.drawable.gradient_red, R.drawable.gradient_orange,
            R.drawable.gradient_green, R.drawable.gradient_blue, R.drawable.gradient_purple};

    public static int[] texturesData = {R.drawable.texture_brown, R.drawable.texture_gray, R.drawable.texture_teal};
}
