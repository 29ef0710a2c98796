// Stand-in for StartApp's SDK set-up: there is no ad service to set up.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {

    private StartAppSDK() {
    }

    /**
     * Both arguments are ignored, unlike StartApp's init, which registers the app id.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
    }
}
