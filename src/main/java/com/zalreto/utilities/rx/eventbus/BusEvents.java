package com.zalreto.utilities.rx.eventbus;

/**
 * Event queues of the app's session, under the names the trackers use.
 */
public final class BusEvents {

    /** Posted (true) when the server answers 401 for the signed-in session. */
    public static final EventKey<Boolean> UNAUTHORIZED = EventKeys.booleanEventC;

    private BusEvents() {
    }
}
