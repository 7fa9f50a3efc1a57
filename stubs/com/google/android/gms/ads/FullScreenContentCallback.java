/*
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves whole.
 * Ads never fill: every load ends in onAdFailedToLoad.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
