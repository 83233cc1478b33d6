package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: no ad ever loads,
 * so a listener only ever hears onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
