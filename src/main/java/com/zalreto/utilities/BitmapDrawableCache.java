package com.zalreto.utilities;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.LruCache;

public class BitmapDrawableCache extends LruCache<String, BitmapDrawable> {

    private static BitmapDrawableCache instance = null;

    /**
     * @return The shared instance of the cache
     */
    public static BitmapDrawableCache getInstance() {
        if (instance == null) {
            instance = new BitmapDrawableCache();
        }
        return instance;
    }

    /**
     * Creates new Cache for storing and fetching {@link android.graphics.drawable.BitmapDrawable}
     * which is internally {@link android.graphics.Bitmap}
     */
    private BitmapDrawableCache() {
        // The size counts entries, since sizeOf is not overridden, so at most 3 drawables are
        // kept.
        super(3);
    }
}
