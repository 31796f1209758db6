/*
 * Adds a subContent string to the shared expanded-notification fields. The builder stores
 * subContent; build copies it into a new instance and calls the inherited populate, which fills
 * the shared fields and returns the object.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class SubContentExpandedNotificationData extends ExpandedNotificationData {

    @NonNull
    String subContent;

    /**
     * Parceler creates instances through this no-arg constructor, which passes 4 to the
     * superclass.
     */
    @ParcelConstructor
    public SubContentExpandedNotificationData() {
        super(4);
    }

    @NonNull
    public String getSubContent() {
        return subContent;
    }

    public static class SubContentExpandedNotificationDataBuilder extends ExpandedNotificationData.Builder {

        @NonNull
        private String subContent;

        /**
         * Returns this so the call can be chained before build.
         */
        public SubContentExpandedNotificationDataBuilder setSubContent(@NonNull String subContent) {
            this.subContent = subContent;
            return this;
        }

        /**
         * Copies subContent exactly as set, null if the setter was never called.
         */
        @Override
        public ExpandedNotificationData build() {
            SubContentExpandedNotificationData notificationData = new SubContentExpandedNotificationData();
            notificationData.subContent = subContent;
            return populate(notificationData);
        }
    }

}
