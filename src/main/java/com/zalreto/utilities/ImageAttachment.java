/*
 * Holds a bitmap and a text label as two public, mutable fields.
 */
package com.zalreto.utilities;

import android.graphics.Bitmap;

public class ImageAttachment {

    public String label;

    public Bitmap bitmap;
}
