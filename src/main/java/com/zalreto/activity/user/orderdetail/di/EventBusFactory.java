/*
 * Dagger factory for the order-detail event bus. Every get call asks the module for a bus and
 * throws if it gets null.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.utilities.rx.eventbus.RxEventBus;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class EventBusFactory implements Factory<RxEventBus> {

    private final OrderDetailModule module;

    @Override
    public RxEventBus get() {
        return createEventBus();
    }

    public EventBusFactory(OrderDetailModule module) {
        assert module != null;
        this.module = module;
    }

    public RxEventBus createEventBus() {
        // Each call makes a new bus through the module, so sharing one bus depends on the caller
        // caching it.
        RxEventBus rxEventBus = module.provideEventBus();
        if (rxEventBus == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return rxEventBus;
    }

    public static Factory<RxEventBus> create(OrderDetailModule module) {
        return new EventBusFactory(module);
    }
}
