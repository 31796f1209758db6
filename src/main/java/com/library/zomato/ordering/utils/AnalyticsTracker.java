package com.library.zomato.ordering.utils;

import android.content.Context;

import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.listeners.MainAppCommunicator;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the ordering screens' events to the host app (MainAppCommunicator.zomatoTrackEvent); with
 * no host callback set the events are only logged.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** An event with its attributes, e.g. ("searchPage", "pageView", attributes). */
    public static void trackEvent(String event, String type, Map<String, ?> attributes) {
        send(event, type, attributes == null ? new HashMap<String, Object>() : new HashMap<String, Object>(attributes));
    }

    /** A category/action/label event, e.g. ("O2_CHECKOUT_FLOW", "Back", "Cart"). */
    public static void trackEvent(Context context, String category, String action, String label) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("label", label);
        send(category, action, params);
    }

    public static void trackEvent(Context context, String action) {
        send(action, "", new HashMap<String, Object>());
    }

    public static void logEvent(String event, String type, Map<String, ?> attributes) {
        trackEvent(event, type, attributes);
    }

    public static void trackPage(String page, String type, Map<String, ?> attributes) {
        trackEvent(page, type, attributes);
    }

    public static void trackPageView(String page, String type, Map<String, ?> attributes) {
        trackEvent(page, type, attributes);
    }

    public static void trackPlatformEvent(String event, String type, Map<String, ?> attributes) {
        trackEvent(event, type, attributes);
    }

    public static void trackEventWithAttributes(String event, String type, Map<String, ?> attributes) {
        trackEvent(event, type, attributes);
    }

    private static void send(String category, String action, HashMap<String, Object> params) {
        OrderUtils.logMessage("AnalyticsTracker", category + " " + action + " " + params);
        MainAppCommunicator host = OrderSDK.getInstance().getMainApplicationCallback();
        if (host != null) {
            host.zomatoTrackEvent(category, action, params);
        }
    }
}
