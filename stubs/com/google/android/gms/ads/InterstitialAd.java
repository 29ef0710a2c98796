// Stand-in for Google Mobile Ads' interstitial: loading never yields an ad, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    // Sets the ad unit id; no ad is fetched for it.
    public void setAdUnitId(String adUnitId) {
    }

    // Sets the listener; with no ad, it gets no events.
    public void setAdListener(AdListener listener) {
    }

    // Loads an ad for the request: there is no ad service, so none is ever loaded.
    public void loadAd(AdRequest request) {
    }

    // Whether an ad is loaded and ready to show: never.
    public boolean isLoaded() {
        // This is fixed at false here; the SDK's returns true once a load has succeeded.
        return false;
    }

    // Shows the loaded ad; with none loaded there is nothing to show.
    public void show() {
    }
}
