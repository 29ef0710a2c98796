// Stand-in for the ad SDK's signal-collector delegate.
package com.google.android.gms.g;

interface as {

    // Whether the advertising-id path is to be used.
    boolean a();
}
