package com.zalreto.utilities.analytics;

/**
 * Tracking events built without a context; Builder is the context-free click builder.
 */
public class TrackingEvent {

    public static class Builder extends ClickHandler.ClickEventBuilder {
    }
}
