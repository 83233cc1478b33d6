package com.syriLin.colorEffectsPhotoEditor.Utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class Utility {

    /**
     * The user's answer reaches the activity's onRequestPermissionsResult with this request code.
     */
    private static final int PERMISSION_REQUEST = 1;

    /**
     * Asks Android for one permission; the user's answer is not awaited here.
     */
    public void requestPermission(Activity activity, String permission) {
        ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST);
    }
}
