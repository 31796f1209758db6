/*
 * A Dagger factory that takes its SchedulerProvider from BullionModule2.provideGarmeFenService,
 * calling it on every get and throwing NullPointerException if it returns null.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class BullionSchedulerFactory implements Factory<SchedulerProvider> {
    private final BullionModule2 module;

    public BullionSchedulerFactory(BullionModule2 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider provided = module.provideGarmeFenService();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(BullionModule2 module) {
        return new BullionSchedulerFactory(module);
    }

}
