/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves whole.
 * Ads never fill: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The code the ads service gives when it has no ad to serve. */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
