/*
 * Stateless helpers: findTask reads the task from a view's TaskDrawable, and buildKey forms the
 * key used by both the memory and disk caches.
 */
package com.library.zomato.ordering.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class TaskLookup {
    /**
     * Returns null for a null view or for any drawable that is not a TaskDrawable.
     */
    public BitmapLoadTask findTask(ImageView imageView) {
        if (imageView != null) {
            final Drawable drawable = imageView.getDrawable();
            if (drawable instanceof TaskDrawable) {
                final TaskDrawable downloadedDrawable = (TaskDrawable)drawable;
                return downloadedDrawable.getTask();
            }
        }
        return null;
    }

    // cache key: the url, suffixed by the photo size type where there is one
    public String buildKey(String url, String type) {

        String key = url;

        // For example, url a with type photos gives aPHOTO_TYPE_SNIPPET, while type restaurant
        // leaves the key as a; type must not be null.
        if (type.equals("photos"))
            key += "PHOTO_TYPE_SNIPPET";

        else if (type.equals("photo"))
            key += "PHOTO_TYPE_LARGE";
        return key;
    }
}
