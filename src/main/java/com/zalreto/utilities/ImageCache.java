package com.zalreto.utilities;

/**
 * Gives the in-memory bitmap cache (BitmapLruCache) to its callers.
 */
public final class ImageCache {

    private ImageCache() {
    }

    public static BitmapLruCache getInstance() {
        return BitmapLruCache.getInstance();
    }
}
