/*
 * Static helpers that apply text, images, visibility and background color to a RemoteViews, each
 * becoming one or two RemoteViews calls on a view id. The collapse notification builders call them
 * to fill their layouts, so missing text or bitmaps are handled here rather than at each call
 * site.
 */
package com.zalreto.utilities.notificationFramework;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

public class RemoteViewUtils {

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one selects the fallback; e.g. s =
     * null with fallback "-" shows "-".
     */
    public static void setTextOrDefault(@NonNull RemoteViews views, @IdRes int id, String s, @NonNull String fallback) {
        views.setTextViewText(id, !TextUtils.isEmpty(s) ? s : fallback);
    }

    public static void setText(@NonNull RemoteViews views, @IdRes int id, String s) {
        setTextOrDefault(views, id, s, "");
    }

    /**
     * A null bitmap hides the view with the caller's visibility (GONE or INVISIBLE). Otherwise the
     * view is made visible first, so one hidden by an earlier call reappears, and then the bitmap
     * is passed through the reflective method name setImageBitmap.
     */
    public static void setBitmapOrHide(
            @NonNull RemoteViews views,
            @IdRes int id,
            @Nullable Bitmap bitmap,
            int hideVisibility) {

        if (bitmap == null) {
            setVisibility(views, id, hideVisibility);
        } else {
            setVisibility(views, id, View.VISIBLE);
            views.setBitmap(id, "setImageBitmap", bitmap);
        }
    }

    public static void setBitmapOrDefaultHide(@NonNull RemoteViews views, @IdRes int id, @Nullable Bitmap bitmap) {
        setBitmapOrHide(views, id, bitmap, View.GONE);
    }

    /**
     * Both branches force the view visible, and a null bitmap falls back to the drawable resId, so
     * this call never leaves the image view hidden.
     */
    public static void setImageResourceOrBitmap(@NonNull RemoteViews views, @IdRes int id, @DrawableRes int resId, Bitmap bitmap) {
        if (bitmap == null) {
            setVisibility(views, id, View.VISIBLE);
            views.setImageViewResource(id, resId);
        } else {
            setVisibility(views, id, View.VISIBLE);
            views.setImageViewBitmap(id, bitmap);
        }
    }

    public static void setVisibility(@NonNull RemoteViews views, @IdRes int id, int visibility) {
        views.setViewVisibility(id, visibility);
    }

    /**
     * resId is the target view id here, and the color reaches the view through a reflective call
     * to its setBackgroundColor.
     */
    public static void setBackgroundColor(@NonNull RemoteViews views, @IdRes int resId, int color) {
        views.setInt(resId, "setBackgroundColor", color);
    }
}
