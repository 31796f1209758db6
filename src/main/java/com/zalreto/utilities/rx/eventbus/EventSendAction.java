/*
 * Wraps a bus post as an Action0, so a fixed event can be posted later, for example from a
 * completion action or a scheduled task.
 */
package com.zalreto.utilities.rx.eventbus;

final class EventSendAction implements rx.functions.Action0 {
    private final RxEventBus bus;
    private final EventKey key;
    private final Object event;

    private EventSendAction(RxEventBus bus, EventKey key, Object event) {
        this.bus = bus;
        this.key = key;
        this.event = event;
    }

    public static rx.functions.Action0 create(RxEventBus bus, EventKey key, Object event) {
        return new EventSendAction(bus, key, event);
    }

    @Override
    public void call() {
        // Every call repeats the same post, on whichever thread invokes call.
        bus.post(key, event);
    }
}
