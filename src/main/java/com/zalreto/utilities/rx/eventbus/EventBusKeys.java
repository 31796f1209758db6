package com.zalreto.utilities.rx.eventbus;

import com.zalreto.utilities.rx.eventbus.events.StatusEvent;

/**
 * Event queues read by the bills and home-services modules, under the names they use.
 */
public final class EventBusKeys {

    public static final EventKey<StatusEvent> infoEvent = EventKeys.infoEvent;
    public static final EventKey<Boolean> BILLER_DELETED = EventType.BILLER_DELETED;

    private EventBusKeys() {
    }
}
