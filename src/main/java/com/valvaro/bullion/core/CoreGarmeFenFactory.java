/*
 * Wraps BullionCoreModule3.provideGarmeFen as a factory. That method returns a new IoSchedulers
 * each time, so every get() here yields a fresh SchedulerProvider.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class CoreGarmeFenFactory implements Factory<SchedulerProvider> {
    private final BullionCoreModule3 module;

    public CoreGarmeFenFactory(BullionCoreModule3 module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider schedulerProvider = module.provideGarmeFen();
        // A null from the module becomes an exception instead of being handed to dependents.
        if (schedulerProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return schedulerProvider;
    }

    public static Factory<SchedulerProvider> create(BullionCoreModule3 module) {
        return new CoreGarmeFenFactory(module);
    }
}
