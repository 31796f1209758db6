/*
 * Expanded notification data with only the shared fields, marked for Parceler and created through
 * TextBuilder.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class TextExpandedNotificationData extends ExpandedNotificationData {

    @ParcelConstructor
    public TextExpandedNotificationData() {
        // Passes the fixed code 2 to the superclass constructor.
        super(2);
    }

    public static class TextBuilder extends Builder {

        /**
         * There is nothing of its own to copy, so build only hands a new instance to populate.
         */
        @Override
        public ExpandedNotificationData build() {
            TextExpandedNotificationData data = new TextExpandedNotificationData();
            return populate(data);
        }

    }

}
