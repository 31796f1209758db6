/*
 * A BitmapDrawable that carries the BitmapLoadTask bound to its view, so the view's current task
 * can be read back from the view's drawable.
 */
package com.library.zomato.ordering.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class TaskDrawable extends BitmapDrawable{

     private final BitmapLoadTask task;

     public TaskDrawable(Resources res, Bitmap bitmap, BitmapLoadTask t) {
         super(res, bitmap);
         task = t;
     }

     public BitmapLoadTask getTask() {
        return task;
    }
}
