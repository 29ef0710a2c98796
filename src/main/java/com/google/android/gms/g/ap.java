package com.google.android.gms.g;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

final class ap implements Runnable {
    private Context a_3;

    public ap(Context context) {
        this.a_3 = context.getApplicationContext();
        if (this.a_3 == null) {
            this.a_3 = context;
        }
    }

    @Override
    public void run() {
        synchronized (an.class) {
            try {
                if (an.r == null) {
                    AdvertisingIdClient.setShouldSkipGmsCoreVersionCheck(true);
                    AdvertisingIdClient client = new AdvertisingIdClient(this.a_3);
                    client.start();
                    an.r = client;
                }
            } catch (GooglePlayServicesNotAvailableException e) {
                an.r = null;
            } catch (IOException e2) {
                an.r = null;
            } catch (GooglePlayServicesRepairableException e3) {
                an.r = null;
            } finally {
                an.s.countDown();
            }
        }
    }
}
