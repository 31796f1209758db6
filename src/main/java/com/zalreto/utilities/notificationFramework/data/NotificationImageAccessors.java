/*
 * Static get and set pairs read and overwrite the drawableId, bitmap and imageUrl fields of a
 * NotificationImage directly. Code outside NotificationImage can use them to copy those three
 * values out of an instance and back into one.
 */
package com.zalreto.utilities.notificationFramework.data;

import android.graphics.Bitmap;

public class NotificationImageAccessors {

    
    /**
     * Every method here dereferences image without a check, so a null image throws
     * NullPointerException.
     */
    public static int getDrawableId(NotificationImage image){
        return image.drawableId;
    }
    
    public static Bitmap getBitmap(NotificationImage image){
        return image.bitmap;
    }

    public static String getImageUrl(NotificationImage image){
        return image.imageUrl;
    }

    public static void setDrawableId(NotificationImage image, int drawableId){
        image.drawableId = drawableId;
    }

    public static void setBitmap(NotificationImage image, Bitmap bitmap){
        image.bitmap = bitmap;
    }

    public static void setImageUrl(NotificationImage image, String imageUrl){
        image.imageUrl = imageUrl;
    }
    
}
