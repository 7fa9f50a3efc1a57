/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves whole.
 * Ads never fill: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
