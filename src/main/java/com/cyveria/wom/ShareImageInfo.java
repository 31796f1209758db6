/*
 * Plain holder for one share image: its file path, bitmap, cached flag and timestamp.
 */
package com.cyveria.wom;

import android.graphics.Bitmap;

public class ShareImageInfo {
    public String path;
    public Bitmap bitmap;
    protected boolean cached;
    public long timestamp;
}
