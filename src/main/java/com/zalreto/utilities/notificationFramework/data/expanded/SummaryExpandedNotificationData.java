/*
 * Expanded notification data that carries one summary string on top of the shared fields. Its
 * nested Builder copies the summary into a new instance and hands it to the inherited populate.
 */
package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.NonNull;

import org.parceler.ParcelConstructor;

public class SummaryExpandedNotificationData extends ExpandedNotificationData {

    @NonNull
    String summary;

    /**
     * Passes the fixed code 10 to the superclass constructor.
     */
    @ParcelConstructor
    public SummaryExpandedNotificationData() {
        super(10);
    }

    @NonNull
    public String getSummary() {
        return summary;
    }


    public static class Builder extends ExpandedNotificationData.Builder {

        @NonNull
        private String summary;

        @NonNull
        public SummaryExpandedNotificationData.Builder setSummary(@NonNull String summary) {
            this.summary = summary;
            return this;
        }

        /**
         * The declared return type is the supertype, so callers must cast the result to reach
         * getSummary.
         */
        @Override
        public ExpandedNotificationData build() {
            SummaryExpandedNotificationData data = new SummaryExpandedNotificationData();
            data.summary = summary;
            return populate(data);
        }

    }


}
