package com.zalreto.utilities.analytics;

/**
 * Another name of ClickEvents, kept for its callers; its ClickEventBuilder is the context-free
 * click builder of ClickHandler.
 */
public class AdvancedClickEvents extends ClickEvents {

    public static class ClickEventBuilder extends ClickHandler.ClickEventBuilder {
    }
}
