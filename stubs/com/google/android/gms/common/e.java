// Stand-in for the Play services exception thrown when the services need repair.
package com.google.android.gms.common;

public class e extends Exception {

    public e(String message) {
        super(message);
    }
}
