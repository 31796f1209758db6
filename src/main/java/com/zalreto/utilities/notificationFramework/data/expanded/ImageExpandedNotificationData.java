/*
 * Adds a NotificationImage to the shared expanded-notification fields. The nested builder stores
 * the image; build copies it into a new instance and then calls the inherited populate, which
 * fills in the shared fields. @Parcel lets Parceler process the class, and the package-visible
 * field lets the wrapper in this package assign it directly.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.NotificationImage;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class ImageExpandedNotificationData extends ExpandedNotificationData {

    @NonNull
    NotificationImage notificationImage;

    /**
     * Parceler creates instances through this no-arg constructor, which passes 1 to the
     * superclass.
     */
    @ParcelConstructor
    public ImageExpandedNotificationData() {
        super(1);
    }

    public NotificationImage getNotificationImage() {
        return notificationImage;
    }

    public static class ImageExpandedNotificationDataBuilder extends Builder {

        @NonNull
        private NotificationImage notificationImage;

        public ImageExpandedNotificationDataBuilder setNotificationImage(@NonNull NotificationImage notificationImage) {
            this.notificationImage = notificationImage;
            return this;
        }


        /**
         * Copies the image exactly as set, null if setNotificationImage was never called, and
         * returns whatever populate gives back.
         */
        @Override
        public ExpandedNotificationData build() {
            ImageExpandedNotificationData notificationData = new ImageExpandedNotificationData();
            notificationData.notificationImage = notificationImage;
            return populate(notificationData);
        }
    }
}
