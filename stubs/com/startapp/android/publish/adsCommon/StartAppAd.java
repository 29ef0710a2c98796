// Stand-in for StartApp's ad: no ad is ever loaded or shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    /**
     * The context is not kept here, while StartApp's ad keeps it to load ads.
     */
    public StartAppAd(Context context) {
    }

    // Turns off the splash ad; there is none.
    public static void disableSplash() {
    }

    // Loads an ad; there is no ad service, so nothing is loaded.
    public void loadAd() {
    }

    // Would show an ad on leaving; the activities handle back themselves, so nothing happens.
    public void onBackPressed() {
    }
}
