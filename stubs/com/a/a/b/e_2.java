// Stand-in for Universal Image Loader's display-options builder: every call goes to the real
// DisplayImageOptions.Builder.
package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class e_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public e_2() {
    }

    // The image shown while loading.
    public e_2 b(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    // The image shown for an empty or null URI.
    public e_2 c(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    // The image shown when loading fails.
    public e_2 d(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    // Keep loaded images in the memory cache.
    public e_2 b() {
        builder.cacheInMemory(true);
        return this;
    }

    public e_2 b(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    // Keep loaded images in the disk cache.
    public e_2 c() {
        builder.cacheOnDisk(true);
        return this;
    }

    public e_2 c(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    // Clear the view before loading into it.
    public e_2 d(boolean resetViewBeforeLoading) {
        builder.resetViewBeforeLoading(resetViewBeforeLoading);
        return this;
    }

    // Follow the image's EXIF orientation.
    public e_2 e(boolean considerExifParams) {
        builder.considerExifParams(considerExifParams);
        return this;
    }

    public e_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public e_2 a(com.a.a.b.a.e scaleType) {
        builder.imageScaleType(scaleType.a());
        return this;
    }

    public e_2 a(com.a.a.b.c.b displayer) {
        builder.displayer(displayer);
        return this;
    }

    // Builds the options.
    public d_2 d() {
        return new d_2(builder.build());
    }
}
