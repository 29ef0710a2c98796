// Stand-in for the ad SDK's signal-collection exception.
package com.google.android.gms.g;

class am extends Exception {

    am(String message) {
        super(message);
    }
}
