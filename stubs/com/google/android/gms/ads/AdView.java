// Stand-in for Google Mobile Ads' banner view: an empty frame that never has an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * loadAd never throws here; the SDK's needs an ad size and an ad unit id first.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Loads a banner for the request: there is no ad service, so nothing is loaded or shown.
    public void loadAd(AdRequest request) {
    }
}
