/*
 * A collapse notification variant that adds an integer count; its nested builder keeps the count,
 * copies it into a fresh instance and returns whatever the inherited applyTo gives back for that
 * instance.
 */
package com.zalreto.utilities.notificationFramework.data.collapse;

import org.parceler.ParcelConstructor;

public class CountCollapseNotificationData extends CollapseNotificationData {
    int count;

    public int getCount() {
        return count;
    }

    @ParcelConstructor
    public CountCollapseNotificationData() {
        super(6);
    }

    public static class CountCollapseNotificationDataBuilder extends Builder {
        private int count;

        public void setCount(int count) {
            this.count = count;
        }

        @Override
        public CollapseNotificationData build() {
            CountCollapseNotificationData data = new CountCollapseNotificationData();
            // Stays 0 if setCount was never called.
            data.count = this.count;
            return this.applyTo(data);
        }
    }
}
