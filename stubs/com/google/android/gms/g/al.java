// Stand-in for the ad SDK's signal collector: builds the message and reads the device's fallback id.
package com.google.android.gms.g;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

public class al {
    private final as delegate;

    // When this collector was made, in milliseconds.
    protected long m;

    protected al(Context context, as delegate) {
        this.delegate = delegate;
        this.m = System.currentTimeMillis();
    }

    // Sets up collection for the package; there is nothing to set up here.
    protected static void a(String packageName, Context context, as delegate) {
    }

    // Whether the advertising-id path is used, as the delegate says.
    protected boolean a() {
        return delegate.a();
    }

    // The id to put in the message: the advertising id as given.
    protected String a(String id) {
        return id;
    }

    // Reports an event with its timing; there is no ad service to report to.
    protected void a(int event, long time) {
    }

    // The fallback device id: the secure ANDROID_ID setting.
    protected String d(Context context) throws IOException, am {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null) {
            throw new am("no device id");
        }
        return id;
    }

    // A new, empty message.
    protected com.google.a.a.a.d b(Context context) {
        return new com.google.a.a.a.d();
    }
}
