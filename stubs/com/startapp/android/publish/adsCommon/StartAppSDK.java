package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Stand-in for the StartApp ad SDK, which is not served on Maven Central: initialising it does
 * nothing, since no ad is ever shown.
 */
public class StartAppSDK {

    /**
     * Does nothing; StartApp's initialises.
     */
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
