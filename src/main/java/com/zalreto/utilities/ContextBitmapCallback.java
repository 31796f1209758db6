/*
 * Binds a Context and a Bitmap into a ResultCallback; when onResult fires, the stored pair and the
 * received map go to AppUtils.handleBitmapResult. Instances come only from of, since the
 * constructor is private.
 */
package com.zalreto.utilities;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class ContextBitmapCallback implements ResultCallback {

    private final Context context;
    private final Bitmap bitmap;

    private ContextBitmapCallback(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public static ResultCallback of(Context context, Bitmap bitmap) {
        return new ContextBitmapCallback(context, bitmap);
    }

    @Override
    public void onResult(HashMap map) {
        AppUtils.handleBitmapResult(context, bitmap, map);
    }
}
