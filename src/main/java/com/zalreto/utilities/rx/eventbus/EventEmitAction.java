/*
 * Wraps a bus post as an Action1 whose argument is ignored, so a fixed event can be posted from a
 * callback.
 */
package com.zalreto.utilities.rx.eventbus;

import rx.functions.Action1;

final class EventEmitAction implements Action1 {
    private final RxEventBus bus;
    private final EventKey key;
    private final Object event;

    private EventEmitAction(RxEventBus bus, EventKey key, Object event) {
        this.bus = bus;
        this.key = key;
        this.event = event;
    }

    public static Action1 create(RxEventBus bus, EventKey key, Object event) {
        return new EventEmitAction(bus, key, event);
    }

    @Override
    public void call(Object o) {
        // Each call posts the event captured at creation, whatever value o holds.
        bus.post(key, event);
    }
}
