// Stand-in for the ad SDK's delegate that turns the advertising-id path on.
package com.google.android.gms.g;

class t implements as {

    @Override
    public boolean a() {
        return true;
    }
}
