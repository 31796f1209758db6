/*
 * Expanded notification data that adds an image and a text to the shared fields, and is built
 * through the nested Builder. The builder keeps text and image until build() runs. build() then
 * creates the object, copies both values in, and passes it to the inherited populate, whose result
 * is returned.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import com.zalreto.utilities.notificationFramework.data.NotificationImage;

public class ImageTextExpandedNotificationData extends ExpandedNotificationData {

    NotificationImage image;

    @NonNull
    String text;

    /**
     * Passes the fixed code 9 to the superclass constructor. Each expanded data class here passes
     * its own code.
     */
    public ImageTextExpandedNotificationData() {
        super(9);

    }

    public NotificationImage getImage() {
        return image;
    }

    @NonNull
    public String getText() {
        return text;
    }


    public static class Builder extends ExpandedNotificationData.Builder {

        @NonNull
        private String text;

        private NotificationImage image;

        public Builder setText(@NonNull String text) {
            this.text = text;
            return this;
        }

        /**
         * Unlike setText, this method returns nothing, so it cannot be chained and must be called
         * as its own statement.
         */
        public void setImage(@NonNull NotificationImage image) {
            this.image = image;
        }

        /**
         * populate receives the object with text and image already set, and build returns whatever
         * populate returns.
         */
        @Override
        public ExpandedNotificationData build() {
            ImageTextExpandedNotificationData data = new ImageTextExpandedNotificationData();
            data.text = text;
            data.image = image;
            return populate(data);
        }
    }


}
