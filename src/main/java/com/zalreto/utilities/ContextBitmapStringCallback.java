/*
 * Binds a Context, a Bitmap and a name into a ResultCallback; when onResult fires, all three plus
 * the received map go to AppUtils.handleNamedBitmapResult. Instances come only from of, since the
 * constructor is private, and each field is fixed at creation.
 */
package com.zalreto.utilities;

import android.content.Context;
import android.graphics.Bitmap;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class ContextBitmapStringCallback implements ResultCallback {

    private final Context context;
    private final Bitmap bitmap;
    private final String name;

    private ContextBitmapStringCallback(Context context, Bitmap bitmap, String name) {
        this.context = context;
        this.bitmap = bitmap;
        this.name = name;
    }

    public static ResultCallback of(Context context, Bitmap bitmap, String name) {
        return new ContextBitmapStringCallback(context, bitmap, name);
    }

    @Override
    public void onResult(HashMap map) {
        AppUtils.handleNamedBitmapResult(context, bitmap, name, map);
    }
}
