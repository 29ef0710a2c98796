// Stand-in for Universal Image Loader's loader: every call goes to the real ImageLoader.
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {
    private static final f_2 INSTANCE = new f_2(ImageLoader.getInstance());

    private final ImageLoader loader;

    private f_2(ImageLoader loader) {
        this.loader = loader;
    }

    // The single loader.
    public static f_2 a() {
        return INSTANCE;
    }

    // Sets the loader up; the real loader keeps its first configuration and ignores later ones.
    public void a(h configuration) {
        loader.init(configuration.configuration);
    }

    public void a(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }

    public void a(String uri, ImageView view, d_2 options) {
        loader.displayImage(uri, view, options.options);
    }

    public void displayImage(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }
}
