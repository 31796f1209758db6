/*
 * Static helpers that set text, colours, images, backgrounds and visibility on RemoteViews for
 * custom notification layouts. They cover null text, a zero colour, a null bitmap and visibility
 * given as strings.
 */
package com.zalreto.utilities.notifications.feed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

public class RemoteViewHelper {

    public static final String VISIBLE = "visible";
    public static final String INVISIBLE = "invisible";
    public static final String GONE = "gone";


    public static void setBackgroundRes(RemoteViews rv, int viewId, int id) {
        // RemoteViews calls the view method by name, so "setBackgroundResource" must match a
        // method the view allows remote calls to.
        rv.setInt(viewId, "setBackgroundResource", id);
    }

    public static void setTextWithColor(RemoteViews rv, int viewId, String text, int color) {
        rv.setTextViewText(viewId, text == null ? "" : text);
        // A colour of 0 leaves the view's current text colour unchanged, so fully transparent
        // black cannot be set through this method.
        if (color != 0) {
            rv.setTextColor(viewId, color);
        }
    }

    public static void setTextWithColor(RemoteViews rv, int viewId, CharSequence text, int color) {
        rv.setTextViewText(viewId, text == null ? "" : text);
        if (color != 0) {
            rv.setTextColor(viewId, color);
        }
    }

    public static void setText(RemoteViews rv, int viewId, String text) {
        setTextWithColor(rv, viewId, text, 0);
    }


    public static void removeAllViews(RemoteViews views,int viewId) {
        views.removeAllViews(viewId);
    }

    public static void setImageRes(RemoteViews views, int id, int viewId) {
        // The second argument is the view and the third the drawable resource, passed in that
        // order to setImageViewResource.
        views.setImageViewResource(id, viewId);
    }

    public static void setVisibility(RemoteViews views, int id, int visibility) {
        views.setViewVisibility(id, visibility);
    }

    public static void setImageBitmap(RemoteViews views, int id, Bitmap bitmap) {
        // A null bitmap leaves the image view unchanged.
        if (bitmap != null) {
            views.setBitmap(id, "setImageBitmap", bitmap);
        }
    }

    public static void setBackgroundColor(RemoteViews rv, int viewId, int color) {

        rv.setInt(viewId, "setBackgroundColor", color);
    }


    /**
     * state must not be null. "visible" and "invisible" map to their View constants, and any other
     * string, such as "gone" or "hidden", gives GONE.
     */
    public static void setVisibilityState(RemoteViews rv, int id, String state) {
        if (state.equals(VISIBLE)) {
            setVisibility(rv, id, View.VISIBLE);
        } else if (state.equals(INVISIBLE)) {
            setVisibility(rv, id, View.INVISIBLE);
        } else {
            setVisibility(rv, id, View.GONE);
        }
    }

}
