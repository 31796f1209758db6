/*
 * Holds both subContent text and a NotificationImage on top of the shared expanded-notification
 * fields. Its builder's setters return void, so they are called as separate statements before
 * build, which copies both values into a new instance and lets the inherited populate fill the
 * rest. @Parcel makes the class available to Parceler.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.NotificationImage;

import org.parceler.Parcel;

@Parcel
public class SubContentImageExpandedNotificationData extends ExpandedNotificationData {

    /**
     * Package-visible so the wrapper in this package can assign it directly while reading.
     */
    String subContent;

    NotificationImage notificationImage;

    /**
     * Passes 5 to the superclass; the wrapper calls this constructor and then overwrites type from
     * the parcel.
     */
    public SubContentImageExpandedNotificationData() {
        super(5);
    }

    public String getSubContent() {
        return subContent;
    }

    public NotificationImage getNotificationImage() {
        return notificationImage;
    }

    public static class SubContentImageExpandedNotificationDataBuilder extends ExpandedNotificationData.Builder {

        private String subContent;

        private NotificationImage notificationImage;

        /**
         * Accepts any value, null included; nothing is checked until build copies it.
         */
        public void setSubContent(String subContent) {
            this.subContent = subContent;
        }

        public void setNotificationImage(@NonNull NotificationImage notificationImage) {
            this.notificationImage = notificationImage;
        }

        /**
         * Copies both values as set, null for any setter not called, then returns the result of
         * populate.
         */
        @Override
        public ExpandedNotificationData build() {
            SubContentImageExpandedNotificationData notificationData = new SubContentImageExpandedNotificationData();
            notificationData.subContent = subContent;
            notificationData.notificationImage = notificationImage;
            return populate(notificationData);
        }
    }
}
