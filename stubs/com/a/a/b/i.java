// Stand-in for Universal Image Loader's configuration builder: every call goes to the real
// ImageLoaderConfiguration.Builder.
package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class i {
    private final ImageLoaderConfiguration.Builder builder;

    public i(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    // The options used when a display call gives none.
    public i a(d_2 defaultOptions) {
        builder.defaultDisplayImageOptions(defaultOptions.options);
        return this;
    }

    public i a(com.a.a.a.b.a.h memoryCache) {
        builder.memoryCache(memoryCache);
        return this;
    }

    // Builds the configuration.
    public h c() {
        return new h(builder.build());
    }
}
