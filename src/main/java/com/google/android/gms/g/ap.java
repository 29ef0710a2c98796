package com.google.android.gms.g;

import android.content.Context;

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
                    com.google.android.gms.ads.a.a.b(true);
                    com.google.android.gms.ads.a.a client = new com.google.android.gms.ads.a.a(this.a_3);
                    client.a();
                    an.r = client;
                }
            } catch (com.google.android.gms.common.d e) {
                an.r = null;
            } catch (IOException e2) {
                an.r = null;
            } catch (com.google.android.gms.common.e e3) {
                an.r = null;
            } finally {
                an.s.countDown();
            }
        }
    }
}
