/*
 * Builds one tracking event from a name, an integer type and optional key-value data, then sends
 * it to EventTracker as an "event" and logs it. Callers get a Builder from newBuilder or a Builder
 * constructor, add any data, call build, and then call send. Data that was added is wrapped as a
 * one-element list under "data"; when no data was added, that key is left out.
 */
package com.zalreto.analytics;

import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.tracking.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartTriggerEvent {
    private List<Map<String, Object>> data;
    private int eventType;
    private String eventName;
    private long timestamp;

    private SmartTriggerEvent(Builder builder) {
        this.eventType = builder.eventType;
        this.eventName = builder.eventName;
        // The time is captured at build, so an event built early and sent later reports its build
        // time.
        this.timestamp = System.currentTimeMillis();
        // The builder's map stays null until a put method runs, so an event built without data has
        // no data list.
        if (builder.data != null) {
            this.data = new ArrayList<>();
            this.data.add(builder.data);
        }
    }

    public static Builder newBuilder(@NonNull String eventName, int eventType) {
        return new Builder(eventName, eventType);
    }

    /**
     * Each call builds a fresh map. Sending twice therefore tracks two events with the same
     * timestamp.
     */
    public void send() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("eventType", this.eventType);
        dataMap.put("time", this.timestamp);
        dataMap.put("eventName", this.eventName);

        if (this.data != null) {
            dataMap.put("data", this.data);
        }
        EventTracker.getInstance(ZalretoApplication.getInstanceContext()).track("event", dataMap);
        Logger.log((Object) ("SmartTrigger : " + this.eventType + " : " + this.eventName + " : " + data));
    }

    public static class Builder {
        private final String eventName;
        private int eventType;
        private Map<String, Object> data;

        public Builder(@NonNull String eventName, int eventType) {
            this.eventName = eventName;
            this.eventType = eventType;
        }

        /**
         * Resolves a string resource id to the event name through the application context. This
         * needs ZalretoApplication's context to be available when the builder is created.
         */
        public Builder(int eventName, int eventType) {
            this.eventName = ZalretoApplication.getInstanceContext().getString(eventName);
            this.eventType = eventType;
        }

        /**
         * The map is created on first use. putAll overwrites keys that are already set, so the
         * last value given for a key wins.
         */
        public Builder putAllData(@NonNull Map<String, Object> data) {
            if (this.data == null) {
                this.data = new HashMap<>();
            }
            this.data.putAll(data);
            return this;
        }

        public Builder putData(@NonNull String key, @NonNull Object data) {
            if (this.data == null) {
                this.data = new HashMap<>();
            }
            this.data.put(key, data);
            return this;
        }

        /**
         * This is a plain alias for putData.
         */
        public Builder put(@NonNull String key, @NonNull Object data) {
            return putData(key, data);
        }

        public SmartTriggerEvent build() {
            return new SmartTriggerEvent(this);
        }
    }
}
