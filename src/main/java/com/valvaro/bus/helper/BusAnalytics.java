package com.valvaro.bus.helper;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bus.models.BusBookingRecord;
import com.valvaro.bus.models.BusJourneyParams;

/**
 * Sends the bus module's analytics events. A BusJourneyParams carries the event name as a string
 * resource (imageRes) and the screen, label and up to five values in its text fields.
 */
public class BusAnalytics {

    public static void sendBusEvent(BusJourneyParams params) {
        if (params == null || params.imageRes == 0) {
            return;
        }
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        putIfSet(builder, "screen", params.title);
        putIfSet(builder, "label", params.code);
        putIfSet(builder, "desc_1", params.subtitle);
        putIfSet(builder, "desc_2", params.detail);
        putIfSet(builder, "desc_3", params.extra);
        putIfSet(builder, "desc_4", params.footer);
        putIfSet(builder, "desc_5", params.note);
        AnalyticsTracker.trackWithData(ZalretoApplication.getInstanceContext().getString(params.imageRes), builder.params);
    }

    public static void sendClickEvent(BusJourneyParams params) {
        sendBusEvent(params);
    }

    public static void trackEvent(AnalyticsEvent event) {
        if (event == null || event.action == null) {
            return;
        }
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        putIfSet(builder, "screen", event.screen);
        putIfSet(builder, "label", event.label);
        putIfSet(builder, "value", event.value);
        AnalyticsTracker.trackWithData(event.action, builder.params);
    }

    /**
     * A booking tile shown or opened: the route, operator, times, fare and status.
     */
    public static void sendBookingEvent(BusBookingRecord record) {
        if (record == null || record.title == null) {
            return;
        }
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        putIfSet(builder, "desc_1", record.origin);
        putIfSet(builder, "desc_2", record.destination);
        putIfSet(builder, "desc_3", record.operator);
        putIfSet(builder, "desc_4", String.valueOf(record.startTime));
        putIfSet(builder, "desc_5", String.valueOf(record.endTime));
        putIfSet(builder, "desc_6", String.valueOf(record.duration));
        putIfSet(builder, "desc_7", String.valueOf(record.fare));
        putIfSet(builder, "desc_8", record.status);
        putIfSet(builder, "desc_9", record.remarks);
        AnalyticsTracker.trackWithData(record.title, builder.params);
    }

    private static void putIfSet(ClickHandler.ClickEventBuilder builder, String key, String value) {
        if (value != null) {
            builder.params.putValue(key, value);
        }
    }
}
