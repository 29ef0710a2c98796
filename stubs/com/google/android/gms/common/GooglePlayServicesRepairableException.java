// Stand-in for the Play services exception thrown when the services need repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {

    /**
     * This takes only a message, while the SDK's takes a status code, a message and an intent.
     */
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
