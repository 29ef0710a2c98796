// Stand-in for the ad SDK's advertising-id info: the id and the limit-ad-tracking flag.
package com.google.android.gms.ads.a;

public class b {
    private final String id;
    private final boolean limitAdTracking;

    public b(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    // The advertising id.
    public String a() {
        return id;
    }

    // Whether the user asked to limit ad tracking.
    public boolean b() {
        return limitAdTracking;
    }
}
