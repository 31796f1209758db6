package com.zalreto.utilities.notificationFramework.data.expanded;

import android.support.annotation.z;

import org.parceler.ParcelConstructor;

public class SummaryExpandedNotificationData extends ExpandedNotificationData {

    @z
    String summary;

    @ParcelConstructor
    public SummaryExpandedNotificationData() {
        // Passes 10 as this variant's type code.
        super(10);
    }

    @z
    public String getSummary() {
        return summary;
    }


    public static class Builder extends ExpandedNotificationData.Builder {

        @z
        private String summary;

        @z
        public SummaryExpandedNotificationData.Builder setSummary(@z String summary) {
            this.summary = summary;
            return this;
        }

        @Override
        public ExpandedNotificationData build() {
            SummaryExpandedNotificationData data = new SummaryExpandedNotificationData();
            data.summary = summary;
            return populate(data);
        }

    }


}
