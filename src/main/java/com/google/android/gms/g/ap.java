/*
 * Creates and starts the shared AdvertisingIdClient for an. It holds the an.class lock for the
 * whole run, so an never reads a half-started client.
 */
package com.google.android.gms.g;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class ap implements Runnable {
    private Context context;

    public ap(Context context) {
        // Prefers the application context, which outlives any activity passed in, and falls back
        // to the given context when that is null.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void run() {
        synchronized (an.class) {
            try {
                if (an.adIdClient == null) {
                    AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
                    AdvertisingIdClient client = new AdvertisingIdClient(this.context);
                    client.start();
                    // Assigned only after start() returns, so a failure leaves the field null.
                    an.adIdClient = client;
                }
            } catch (GooglePlayServicesNotAvailableException e) {
                an.adIdClient = null;
            } catch (IOException e2) {
                an.adIdClient = null;
            } catch (GooglePlayServicesRepairableException e3) {
                an.adIdClient = null;
            } finally {
                // Runs on success and on failure, so an.f stops waiting as soon as this run ends
                // instead of at its two-second limit.
                an.clientReady.countDown();
            }
        }
    }
}
