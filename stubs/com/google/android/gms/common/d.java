// Stand-in for the Play services exception thrown when the services are missing.
package com.google.android.gms.common;

public class d extends Exception {

    public d(String message) {
        super(message);
    }
}
