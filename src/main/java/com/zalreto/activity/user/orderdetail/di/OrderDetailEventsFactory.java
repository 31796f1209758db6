/*
 * Dagger factory for the event key that tags order-detail events. Each get call has the module
 * build a new key and throws if the module returns null.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.utilities.rx.eventbus.EventKey;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class OrderDetailEventsFactory implements Factory<EventKey<OrderDetailEvent>> {

    private final OrderDetailModule module;

    @Override
    public EventKey<OrderDetailEvent> get() {
        return createEvents();
    }

    public OrderDetailEventsFactory(OrderDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public EventKey<OrderDetailEvent> createEvents() {
        // Builds a fresh key on each call. The component wraps this factory in a cached provider,
        // so the activity and the fragment see one key.
        EventKey<OrderDetailEvent> orderDetailEventEventKey = module.provideEvents();
        if (orderDetailEventEventKey == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return orderDetailEventEventKey;
    }

    public static Factory<EventKey<OrderDetailEvent>> create(OrderDetailModule module) {
        return new OrderDetailEventsFactory(module);
    }
}
