package com.valvaro.hotels.helpers;

import android.support.annotation.StringRes;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

/**
 * Sends the hotel screens' analytics events: an event name, the screen and up to six values
 * (desc 1 to 3, content, desc 4, desc 5), and the failures of the hotel calls.
 */
public final class HotelErrorReporter {

    private static final String TAG = HotelErrorReporter.class.getSimpleName();

    private HotelErrorReporter() {
    }

    /** An event named by a string resource. */
    public static void logError(@StringRes int event, String screen, String... values) {
        send(eventName(event), screen, values);
    }

    public static void logError(String event, String screen, String... values) {
        send(event, screen, values);
    }

    /** A failed call: what was called, the kind of failure and the screen. */
    public static void logError(String call, String errorType, String screen) {
        sendFailure(call, errorType, screen);
    }

    public static void logEvent(@StringRes int event, String screen, String... values) {
        send(eventName(event), screen, values);
    }

    public static void trackEvent(@StringRes int event, String screen, String... values) {
        send(eventName(event), screen, values);
    }

    public static void logDetailedError(@StringRes int event, String screen, String... values) {
        send(eventName(event), screen, values);
    }

    public static void trackError(String call, String errorType, String screen) {
        sendFailure(call, errorType, screen);
    }

    public static void reportError(String call, String message, String screen) {
        sendFailure(call, message, screen);
    }

    public static void reportApiError(String call, String message, String screen) {
        sendFailure(call, message, screen);
    }

    public static void logFailure(String call, String message, String screen) {
        sendFailure(call, message, screen);
    }

    public static void logApiFailure(String call, String message, String screen) {
        sendFailure(call, message, screen);
    }

    private static String eventName(@StringRes int event) {
        return ZalretoApplication.getInstanceContext().getString(event);
    }

    private static void sendFailure(String call, String error, String screen) {
        send("hotel_api_error", screen, call, error);
    }

    private static void send(String event, String screen, String... values) {
        // Tracking never breaks the screen that reports: any failure is only logged.
        try {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventDesc(event)
                    .setScreen(text(screen));
            if (values != null) {
                if (values.length > 0) builder.setDesc1(text(values[0]));
                if (values.length > 1) builder.setDesc2(text(values[1]));
                if (values.length > 2) builder.setDesc3(text(values[2]));
                if (values.length > 3) builder.setContent(text(values[3]));
                if (values.length > 4) builder.setDesc4(text(values[4]));
                if (values.length > 5) builder.setDesc5(text(values[5]));
            }
            ClickEvents.sendBasicClick(builder);
        } catch (Exception e) {
            Logger.logError(TAG, e.getLocalizedMessage(), e);
        }
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
