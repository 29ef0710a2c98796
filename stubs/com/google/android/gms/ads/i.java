// Stand-in for Google Mobile Ads' interstitial: loading never yields an ad, so it is never shown.
package com.google.android.gms.ads;

import android.content.Context;

public class i {
    public i(Context context) {
    }

    // Sets the ad unit id; no ad is fetched for it.
    public void a(String adUnitId) {
    }

    // Sets the listener; with no ad, it gets no events.
    public void a(a_2 listener) {
    }

    // Loads an ad for the request: there is no ad service, so none is ever loaded.
    public void a(d_2 request) {
    }

    // Whether an ad is loaded and ready to show: never.
    public boolean d() {
        return false;
    }

    // Shows the loaded ad; with none loaded there is nothing to show.
    public void g() {
    }
}
