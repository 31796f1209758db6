package com.zalreto.utilities.analytics;

/**
 * Another name of AnalyticsTracker, kept for its screen-tracking callers.
 */
public class ScreenTracker extends AnalyticsTracker {
}
