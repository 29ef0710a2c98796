// Stand-in for Google Mobile Ads' ad listener: every event is empty, for the app to override.
package com.google.android.gms.ads;

public class a_2 {

    // The ad was loaded.
    public void a() {
    }

    // The ad failed to load, with an error code.
    public void a(int errorCode) {
    }

    // The ad was closed.
    public void c() {
    }
}
