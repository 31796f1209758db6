/*
 * Keeps decoded bitmaps in one process-wide memory cache. Capacity and entry sizes are both
 * counted in kilobytes, so the cache holds at most an eighth of the VM heap limit.
 */
package com.zalreto.utilities;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class BitmapLruCache extends LruCache {
    private static BitmapLruCache instance;

    @Override
    protected int sizeOf(Object key, Object value) {
        return getBitmapSize((String) key, (Bitmap) value);
    }

    public static int defaultCacheSize() {
        return (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
    }

    public static BitmapLruCache getInstance() {
        if (instance == null) {
            instance = new BitmapLruCache();
        }
        return instance;
    }

    private BitmapLruCache() {
        this(defaultCacheSize());
    }

    public BitmapLruCache(int sizeMax) {
        super(sizeMax);
    }

    /**
     * Size is row bytes times height, truncated to whole kilobytes; for example, a 100x100
     * ARGB_8888 bitmap gives 400*100/1024 = 39.
     */
    protected int getBitmapSize(String key, Bitmap bitmap) {
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

}
