/*
 * Lazily creates one shared tracker backed by a single EventQueue and hands each tracked event to
 * that queue.
 */
package com.zalreto.utilities.tracking;

import android.content.Context;

import java.util.Map;

public class EventTracker {

    private static EventTracker instance = null;

    private EventQueue queue;

    /**
     * Synchronized so only one EventQueue, with its thread and flush schedule, is ever created;
     * the context is checked only on the first call.
     */
    public static synchronized EventTracker getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null");
            }

            EventQueue queue = new EventQueue();
            instance = new EventTracker(context, queue);
        }
        return instance;
    }

    private EventTracker(Context context, EventQueue queue) {
        this.queue = queue;
    }

    public void track(String event, Map<String, Object> eventData) {
        // Writes into the caller's map, so it must be non-null and mutable; an existing type entry
        // is overwritten.
        eventData.put(EventKeys.KEY_TYPE, event);
        queue.enqueue(eventData);
    }

}
