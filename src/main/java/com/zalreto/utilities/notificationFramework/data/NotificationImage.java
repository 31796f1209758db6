/*
 * Holds one notification image source: a drawable resource id, a Bitmap, or a URL, each of which
 * can be set after construction. Each public constructor fills one source and leaves the others at
 * their defaults. NotificationImage$$Parcelable uses the no-argument constructor before assigning
 * fields directly.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class NotificationImage {

    /**
     * Starts at -1 unless a drawable id is passed in or set.
     */
    @DrawableRes
    int              drawableId = -1;
    Bitmap           bitmap;
    String           imageUrl;

    @ParcelConstructor
    public NotificationImage() {
    }

    public NotificationImage(@DrawableRes int drawableId) {
        this.drawableId = drawableId;
    }

    public NotificationImage(String url) {
        this.imageUrl = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getDrawableId() {
        return drawableId;
    }

}
