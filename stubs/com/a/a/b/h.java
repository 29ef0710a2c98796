// Stand-in for Universal Image Loader's configuration: holds the real ImageLoaderConfiguration.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class h {
    final ImageLoaderConfiguration configuration;

    h(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    // The library's default configuration.
    public static h a(Context context) {
        return new h(ImageLoaderConfiguration.createDefault(context));
    }
}
