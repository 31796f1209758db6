package com.zalreto.utilities.analytics;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import com.e.a.l;

/**
 * Kept for existing callers; DefaultClickLogger with ClickHandler.ClickEventBuilder covers the
 * same click events and adds the "desc_4" to "desc_15" setters.
 */
@Deprecated
public class ClickEvents {
    /**
     * Convenience method to track an analytics event.
     * Remember to always create an EventBuilder using the public constructor so that all the default params that are needed are passed.
     */
    @Deprecated
    public static void sendEvent(@NonNull String eventName, @NonNull EventBuilder builder) {
        // The event name is passed through unchanged. Only the keys the builder has set are sent,
        // so "network_strength" is included only when the builder came from its public
        // constructor.
        AnalyticsTracker.trackWithData(eventName, builder.params);
    }

    @Deprecated
    public static void sendBasicClick(@NonNull EventBuilder builder) {
        // This uses the same "click_basic" name as DefaultClickLogger.onBasicClick, so both paths
        // report under one event name.
        AnalyticsTracker.trackWithData("click_basic", builder.params);
    }

    /**
     * Each setter returns this so calls can be chained. Setting the same key twice passes the same
     * key to params again.
     */
    @Deprecated
    public static class EventBuilder {
        /**
         * Only setEventDescFromResource uses this context, besides the constructor.
         */
        @NonNull
        private final Context context;

        @NonNull
        public final l params;

        /**
         * The network type is read once, here. An event sent long after the builder was made
         * reports the network at construction time, not at send time.
         */
        public EventBuilder(@NonNull Context context) {
            this.context = context;
            this.params = new l();

            // Add default params.
            params.c("network_strength", NetworkUtils.getNetworkType(context));
        }

        public EventBuilder setEventCategory(@NonNull String eventCategory) {
            params.c("event_category", eventCategory);
            return this;
        }

        /**
         * This resolves the resource through the stored context. An id that does not exist throws
         * instead of recording a description.
         */
        public EventBuilder setEventDescFromResource(@StringRes int descRes) {
            params.c("event_desc", context.getString(descRes));
            return this;
        }

        public EventBuilder setEventDesc(String eventDesc) {
            params.c("event_desc", eventDesc);
            return this;
        }

        public EventBuilder setScreen(@NonNull String screen) {
            params.c("screen", screen);
            return this;
        }

        public EventBuilder setContent(@NonNull String content) {
            params.c("content", content);
            return this;
        }

        public EventBuilder setExperimentNo(@NonNull String expNo) {
            params.c("experiment_no", expNo);
            return this;
        }

        public EventBuilder setTestEvent(@NonNull String testEvent) {
            params.c("test_event", testEvent);
            return this;
        }

        public EventBuilder setDesc1(@NonNull String desc) {
            params.c("desc_1", desc);
            return this;
        }

        public EventBuilder setDesc2(@NonNull String desc) {
            params.c("desc_2", desc);
            return this;
        }

        public EventBuilder setDesc3(@NonNull String desc) {
            params.c("desc_3", desc);
            return this;
        }
    }
}
