/*
 * Lazily creates one shared tracker that discards every message; it is built with no LogQueue, so
 * no queue thread or log file is created.
 */
package com.zalreto.utilities.tracking;

import android.content.Context;

public class LogTracker {

    private static LogTracker instance = null;

    private LogQueue queue;

    /**
     * The context is checked only on the first call and is otherwise unused.
     */
    public static synchronized LogTracker getInstance(Context context) {
        if (instance == null) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null");
            }
            instance = new LogTracker(context, null);
        }
        return instance;
    }

    private LogTracker(Context context, LogQueue queue) {
        this.queue = queue;
    }

    /**
     * Does nothing; messages are not recorded.
     */
    public void log(String message) {
    }

}
