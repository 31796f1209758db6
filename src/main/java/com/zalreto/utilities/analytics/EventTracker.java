package com.zalreto.utilities.analytics;

/**
 * Another name of ClickEvents (its builders and senders), kept for its callers.
 */
public class EventTracker extends ClickEvents {
}
