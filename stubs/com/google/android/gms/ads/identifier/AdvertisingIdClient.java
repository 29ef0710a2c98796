// Stand-in for the ad SDK's advertising-id client: hands out an id it generates (a random UUID),
// kept per device in SharedPreferences so it stays the same.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AdvertisingIdClient {
    private static final String PREFS = "advertising_id";
    private static final String KEY_ID = "id";
    private static final String KEY_LIMIT = "limit_ad_tracking";

    private final Context context;
    private Info info;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    // A client-wide switch the signal code turns on before connecting; it changes nothing here.
    public static void setShouldSkipGmsCoreVersionCheck(boolean value) {
    }

    // Connects: reads the stored id, generating and storing one on first use.
    public void start() throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // The id sits in this app's own preferences, so it is per app install; the platform's
        // advertising id is one per device, shared by all apps.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (!prefs.edit().putString(KEY_ID, id).commit()) {
                throw new IOException("could not store the advertising id");
            }
        }
        // The flag defaults to false and nothing here sets it; the SDK's reports the user's
        // setting.
        info = new Info(id, prefs.getBoolean(KEY_LIMIT, false));
    }

    // The id and limit-tracking flag read by start().
    public Info getInfo() {
        return info;
    }

    // The advertising id and the limit-ad-tracking flag.
    public static class Info {
        private final String id;
        private final boolean limitAdTracking;

        public Info(String id, boolean limitAdTracking) {
            this.id = id;
            this.limitAdTracking = limitAdTracking;
        }

        // The advertising id.
        public String getId() {
            return id;
        }

        // Whether the user asked to limit ad tracking.
        public boolean isLimitAdTrackingEnabled() {
            return limitAdTracking;
        }
    }
}
