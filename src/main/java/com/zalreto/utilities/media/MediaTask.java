package com.zalreto.utilities.media;

import android.content.Context;
import android.content.Intent;

import android.support.v4.content.LocalBroadcastManager;

/**
 * Base thread for one media request; subclasses set context and request before start() and poll
 * cancelled to stop early.
 */
public class MediaTask extends Thread {
    /**
     * Plain field, not volatile, so a cancel set from another thread may not be seen promptly by
     * the running loop.
     */
    protected boolean cancelled = false;
    protected Context context;
    protected MediaRequest request;

    public void broadcast(Intent statusIntent) {
        // Status intents go through LocalBroadcastManager, which is only invoked with the stored context, so context
        // must be set before any broadcast.
        LocalBroadcastManager.getInstance(context).sendBroadcast(statusIntent);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
