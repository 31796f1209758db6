package com.zalreto.utilities;

import android.graphics.Bitmap;

public class Utilities extends AppUtils {

    /**
     * Blur the bitmap stored in the passed bitmap object.
     *
     * @param bitmap The passed bitmap.
     * @param radius The blur radius.
     */
    public static native void blurBitmap(Object bitmap, int radius);
    public static native void loadBitmap(String path, Bitmap outBitmap, int w, int h, int minWidth, int minHeight);
}
