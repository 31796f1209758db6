/*
 * Analytics settings read from JSON and kept in preferences. The defaults are a 30000 ms flush
 * interval, batches of 20 and self analytics on, and Gson keeps them for any key the JSON leaves
 * out.
 */
package com.zalreto.analytics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class AnalyticsConfigModel {

    @SerializedName("interval")
    public int interval = 30000;

    @SerializedName("batch_size")
    public int batchSize = 20;

    /**
     * Null when the JSON has no list; the queue then excludes nothing.
     */
    @SerializedName("exclusion_events")
    public List<EventBasic> exclusionEvents;

    @SerializedName("self_analytics")
    public boolean selfAnalytics = true;

    @Parcel
    public static class EventBasic {
        @SerializedName("event_name")
        public String eventName;
        @SerializedName("event_desc")
        public String eventDesc;
    }

}
