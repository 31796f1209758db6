/*
 * Shape of the JSON body that the event queue pushes. It holds a batch-level send time, user and
 * anonymous ids, a context block describing the app, device, network, OS, screen and user traits,
 * and the list of events. EventPayload is also the type kept in the file queue between flushes.
 */
package com.zalreto.analytics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AnalyticsPayload {

    /**
     * Batch-level send time, separate from each event's own timestamp.
     */
    @SerializedName("sent_at")
    public String sentAt;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("anonymous_id")
    public String anonymousId;

    @SerializedName("context")
    public PayloadContext context;

    @SerializedName("events")
    public List<EventPayload> events;

    public static class PayloadContext {

        /**
         * App identity reported in the context block. AppVersion is a separate nested shape, not a
         * field of AppInfo.
         */
        public static class AppInfo {
            @SerializedName("name")
            public String name;
            @SerializedName("version")
            public String version;
            @SerializedName("build")
            public int build;
            @SerializedName("namespace")
            public String namespace;

            public static class AppVersion {
                @SerializedName("version")
                public String version;
                @SerializedName("version_code")
                public String versionCode;
                @SerializedName("version_name")
                public String versionName;
            }
        }

        public static class NetworkInfo {

            @SerializedName("bluetooth")
            public boolean bluetooth;

            @SerializedName("carrier")
            public String carrier;

            @SerializedName("cellular")
            public boolean cellular;

            @SerializedName("wifi")
            public boolean wifi;
        }

        public static class OsInfo {

            @SerializedName("name")
            public String name;

            @SerializedName("version")
            public String version;

        }

        public static class ScreenInfo {

            @SerializedName("width")
            public int width;

            @SerializedName("height")
            public int height;

            @SerializedName("density")
            public float density;

        }

        public static class DeviceInfo {

            @SerializedName("id")
            public String id;

            @SerializedName("advertising_id")
            public String advertisingId;

            @SerializedName("ad_tracking_enabled")
            public boolean adTrackingEnabled;

            @SerializedName("name")
            public String name;

            @SerializedName("manufacturer")
            public String manufacturer;

            @SerializedName("model")
            public String model;

            @SerializedName("type")
            public String type;
        }

        @SerializedName("app")
        public AppInfo app;

        @SerializedName("device")
        public DeviceInfo device;

        @SerializedName("network")
        public NetworkInfo network;

        @SerializedName("os")
        public OsInfo os;

        @SerializedName("screen")
        public ScreenInfo screen;

        /**
         * Free-form trait values keyed by name.
         */
        @SerializedName("traits")
        public Map<String, Object> traits;

    }

    /**
     * One tracked event. original_timestamp is filled when the event is tracked, and message_id
     * when it is stored.
     */
    public static class EventPayload {

        @SerializedName("event")
        public String event;

        @SerializedName("message_id")
        public String messageId;

        /**
         * GMT text in the handler's date pattern, not epoch milliseconds.
         */
        @SerializedName("original_timestamp")
        public String originalTimestamp;

        /**
         * May carry event_desc, which the queue reads for exclusion matching.
         */
        @SerializedName("properties")
        public Map<String, Object> properties;

        /**
         * Used in the queue's log lines, and builds its text from all four fields.
         */
        @Override
        public String toString() {
            return "Event: " + event + ",  message_id: " + messageId + ",  original_timestamp: " + originalTimestamp + ",  " +
                    "properties: " + properties.toString();
        }
    }
}
