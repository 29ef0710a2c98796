// Stand-in for Google Mobile Ads' ad listener: every event is empty, for the app to override.
package com.google.android.gms.ads;

public class AdListener {

    // The ad was loaded.
    public void onAdLoaded() {
    }

    // The ad failed to load, with an error code.
    public void onAdFailedToLoad(int errorCode) {
    }

    // The ad was closed.
    public void onAdClosed() {
    }
}
