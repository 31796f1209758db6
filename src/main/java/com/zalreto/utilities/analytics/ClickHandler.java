/*
 * Declares two ways to report a click, basic and advanced, each taking a context-free builder
 * whose params map carries the event's properties. Implementations receive the builder and decide
 * how to send it. The default methods track, sendClickEvent and sendClick only forward to
 * onAdvancedClick or onBasicClick. The builder adds no property at construction, so values such as
 * network strength must come from the implementation.
 */
package com.zalreto.utilities.analytics;

import android.support.annotation.NonNull;
import com.segment.analytics.Properties;

public interface ClickHandler {
    /**
     * Implementations get the caller's builder and may add keys to its params during the call, as
     * DefaultClickLogger does.
     */
    void onBasicClick(@NonNull ClickEventBuilder clickEventBuilder);
    void onAdvancedClick(@NonNull ClickEventBuilder clickEventBuilder);

    /** onAdvancedClick, under the name the order, cabs and feed screens call. */
    default void track(@NonNull ClickEventBuilder clickEventBuilder) {
        onAdvancedClick(clickEventBuilder);
    }

    /** onAdvancedClick, under the name the payment and geofence callers use. */
    default void sendClickEvent(@NonNull ClickEventBuilder clickEventBuilder) {
        onAdvancedClick(clickEventBuilder);
    }

    /** onBasicClick, under the name the notification callers use. */
    default void sendClick(@NonNull ClickEventBuilder clickEventBuilder) {
        onBasicClick(clickEventBuilder);
    }

    /**
     * Unlike ClickEvents.EventBuilder, needs no Context and so has no resource-id setters; every
     * value must already be a String.
     */
    class ClickEventBuilder {

        @NonNull
        public final Properties params;

        /**
         * Starts with an empty params map; the builder itself never sends anything.
         */
        public ClickEventBuilder() {
            this.params = new Properties();
        }

        /**
         * Each setter writes one key and returns this; a key set twice keeps the later value.
         */
        public ClickEventBuilder setEventCategory(@NonNull String eventCategory) {
            params.putValue("event_category", eventCategory);
            return this;
        }

        public ClickEventBuilder setEventDesc(String eventDesc) {
            params.putValue("event_desc", eventDesc);
            return this;
        }

        public ClickEventBuilder setScreen(@NonNull String screen) {
            params.putValue("screen", screen);
            return this;
        }

        public ClickEventBuilder setContent(@NonNull String content) {
            params.putValue("content", content);
            return this;
        }

        public ClickEventBuilder setExperimentNo(@NonNull String expNo) {
            params.putValue("experiment_no", expNo);
            return this;
        }

        public ClickEventBuilder setTestEvent(@NonNull String testEvent) {
            params.putValue("test_event", testEvent);
            return this;
        }

        public ClickEventBuilder setDesc1(@NonNull String desc) {
            params.putValue("desc_1", desc);
            return this;
        }

        public ClickEventBuilder setDesc2(@NonNull String desc) {
            params.putValue("desc_2", desc);
            return this;
        }

        public ClickEventBuilder setDesc3(@NonNull String desc) {
            params.putValue("desc_3", desc);
            return this;
        }

        public ClickEventBuilder setDesc4(@NonNull String desc) {
            params.putValue("desc_4", desc);
            return this;
        }

        public ClickEventBuilder setDesc5(@NonNull String desc) {
            params.putValue("desc_5", desc);
            return this;
        }

        public ClickEventBuilder setDesc6(@NonNull String desc) {
            params.putValue("desc_6", desc);
            return this;
        }

        public ClickEventBuilder setDesc7(@NonNull String desc) {
            params.putValue("desc_7", desc);
            return this;
        }

        public ClickEventBuilder setDesc8(@NonNull String desc) {
            params.putValue("desc_8", desc);
            return this;
        }

        public ClickEventBuilder setDesc9(@NonNull String desc) {
            params.putValue("desc_9", desc);
            return this;
        }

        public ClickEventBuilder setDesc10(@NonNull String desc) {
            params.putValue("desc_10", desc);
            return this;
        }

        public ClickEventBuilder setDesc11(@NonNull String desc) {
            params.putValue("desc_11", desc);
            return this;
        }

        public ClickEventBuilder setDesc12(@NonNull String desc) {
            params.putValue("desc_12", desc);
            return this;
        }

        public ClickEventBuilder setDesc13(@NonNull String desc) {
            params.putValue("desc_13", desc);
            return this;
        }

        /**
         * desc_14 and desc_15 exist only in this builder, not in ClickEvents.EventBuilder.
         */
        public ClickEventBuilder setDesc14(@NonNull String desc) {
            params.putValue("desc_14", desc);
            return this;
        }

        public ClickEventBuilder setDesc15(@NonNull String desc) {
            params.putValue("desc_15", desc);
            return this;
        }
    }

    /** The context-free click event builder under the names some screens use. */
    class ClickEvent extends ClickEventBuilder {
    }

    /**
     * Like ClickEvent, adds nothing; it is a different type from ClickEvents.Builder even though
     * both are called Builder.
     */
    class Builder extends ClickEventBuilder {
    }
}
