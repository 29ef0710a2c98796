// Stand-in for the ad SDK's advertising-id result: the id (null when none) and the limit flag.
package com.google.android.gms.g;

class ao {
    private final String id;
    private final boolean limitAdTracking;

    ao(an collector, String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    String a() {
        return id;
    }

    boolean b() {
        return limitAdTracking;
    }
}
