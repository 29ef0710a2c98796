// Stand-in for the ad SDK's advertising-id client: hands out an id it generates (a random UUID),
// kept per device in SharedPreferences so it stays the same.
package com.google.android.gms.ads.a;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class a {
    private static final String PREFS = "advertising_id";
    private static final String KEY_ID = "id";
    private static final String KEY_LIMIT = "limit_ad_tracking";

    private final Context context;
    private b info;

    public a(Context context) {
        this.context = context;
    }

    // A client-wide switch the signal code turns on before connecting; it changes nothing here.
    public static void b(boolean value) {
    }

    // Connects: reads the stored id, generating and storing one on first use.
    public void a() throws IOException, com.google.android.gms.common.d, com.google.android.gms.common.e {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            if (!prefs.edit().putString(KEY_ID, id).commit()) {
                throw new IOException("could not store the advertising id");
            }
        }
        info = new b(id, prefs.getBoolean(KEY_LIMIT, false));
    }

    // The id and limit-tracking flag read by a().
    public b b() {
        return info;
    }
}
