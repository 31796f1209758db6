package com.zalreto.utilities.analytics;

/**
 * Another name of ClickEvents, kept for its callers; Event is its context-free click builder.
 */
public class AnalyticsEvents extends ClickEvents {

    public static class Event extends ClickHandler.ClickEventBuilder {
    }
}
