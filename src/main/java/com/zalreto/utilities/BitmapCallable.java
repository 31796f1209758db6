package com.zalreto.utilities;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Defers ImageLoader.process on the wrapped bitmap until the callable is run, for example on an
 * executor.
 */
final class BitmapCallable implements Callable {
    private final Bitmap bitmap;

    private BitmapCallable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Create a callable to wrap a Bitmap call.
     *
     * @param bitmap The Bitmap object.
     * @return The callable.
     */
    public static Callable createCallable(Bitmap bitmap) {
        return new BitmapCallable(bitmap);
    }

    /**
     * Passes the wrapped Bitmap to ImageLoader.
     *
     * @return The result of ImageLoader.
     * @throws Exception
     */
    @Override
    public Object call() throws Exception {
        return ImageLoader.process(bitmap);
    }
}
