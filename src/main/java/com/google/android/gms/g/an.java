/*
 * Adds advertising-ID fields to the message that the base class builds. The factory can start one
 * background ap thread that creates a shared AdvertisingIdClient. Later, b(Context) builds the
 * message through super and then fills M, N and O from that client, waiting at most two seconds
 * for it. The client and the one-shot latch are static, so every instance shares whatever the
 * first thread set up, and all access to the client goes through the an.class lock.
 */
package com.google.android.gms.g;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class an extends al {
    /**
     * Shared by all instances. Only ap.run assigns it, and only while holding the an.class lock.
     */
    static AdvertisingIdClient adIdClient;
    /**
     * Has a count of one and is released by ap.run whether or not the client started; once it is
     * released, every later await returns at once.
     */
    static CountDownLatch clientReady;
    private boolean enabled;

    static {
        adIdClient = null;
        clientReady = new CountDownLatch(1);
    }

    protected an(Context context, as delegate, boolean enabledVal) {
        super(context, delegate);
        this.enabled = enabledVal;
    }

    public static an a(String packageName, Context context, boolean enabledVal) {
        t delegate = new t();
        a(packageName, context, delegate);
        if (enabledVal) {
            synchronized (an.class) {
                // This check runs under the same lock ap.run holds. A second call made before the
                // first thread finishes still starts another thread, which finds the client set
                // and only counts down again.
                if (adIdClient == null) {
                    new Thread(new ap(context)).start();
                }
            }
        }
        return new an(context, delegate, enabledVal);
    }

    private void a(Context context, com.google.a.a.a.d message) {
        if (this.enabled) {
            try {
                if (a()) {
                    ao result = f();
                    String adId = result.a();
                    if (adId != null) {
                        message.O = result.b();
                        message.N = 5;
                        message.M = adId;
                        a(28, this.m);
                    }
                } else {
                    message.M = d(context);
                    a(24, this.m);
                }
            } catch (IOException e) {
            } catch (am e2) {
            }
        }
    }

    @Override
    protected com.google.a.a.a.d b(Context context) {
        // super must build the message first, since the advertising fields are written onto that
        // object.
        com.google.a.a.a.d message = super.b(context);
        a(context, message);
        return message;
    }

    // Waits up to two seconds for the client started by ap before reading its info
    ao f() {
        try {
            // Returns an empty ao if ap has not finished within two seconds; an interrupt gives
            // the same result.
            if (!clientReady.await(2, TimeUnit.SECONDS)) {
                return new ao(this, null, false);
            }
        } catch (InterruptedException e) {
            return new ao(this, null, false);
        }
        AdvertisingIdClient.Info idInfo;
        synchronized (an.class) {
            // Still null after the latch opens only when ap.run caught a failure while starting
            // the client.
            if (adIdClient == null) {
                return new ao(this, null, false);
            }
            idInfo = adIdClient.getInfo();
        }
        return new ao(this, a(idInfo.getId()), idInfo.isLimitAdTrackingEnabled());
    }
}
