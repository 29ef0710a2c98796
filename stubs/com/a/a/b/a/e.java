// Stand-in for Universal Image Loader's image scale type, mapped onto the real ImageScaleType.
package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum e {
    NONE(ImageScaleType.NONE),
    EXACTLY(ImageScaleType.EXACTLY);

    private final ImageScaleType type;

    e(ImageScaleType type) {
        this.type = type;
    }

    // The real library's scale type.
    public ImageScaleType a() {
        return type;
    }
}
