package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which is not served on Maven Central: a request that
 * carries nothing, since no ad is ever fetched.
 */
public class AdRequest {

    /** The error code an ad listener hears: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
