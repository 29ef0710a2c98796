// Stand-in for Universal Image Loader's weak-reference memory cache: the real WeakMemoryCache.
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class h extends WeakMemoryCache {

    public h() {
        super();
    }
}
