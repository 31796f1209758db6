package com.events.analytics;

import com.segment.analytics.Properties;

/**
 * The properties of one analytics event, filled with put(key, value) and handed to
 * AnalyticsTracker.trackEventWithData.
 */
public class AnalyticsEvent extends Properties {
}
