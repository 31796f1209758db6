/*
 * Hands out the SchedulerProvider returned by BullionCoreModule.provideBullionScheduler. It checks
 * the module reference with an assert at construction and rejects a null result with an exception
 * in get().
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Supplies the SchedulerProvider from provideBullionGarmeFen; every get() calls the module again
 * unless wrapped in a scoped provider.
 */
public final class GarmeFenProviderFactory implements Factory<SchedulerProvider> {
    private final BullionCoreModule module;

    public GarmeFenProviderFactory(BullionCoreModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        // Whether this call yields a new or a shared instance depends on provideBullionScheduler.
        SchedulerProvider schedulerProvider = module.provideBullionScheduler();
        if (schedulerProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return schedulerProvider;
    }

    public static Factory<SchedulerProvider> create(BullionCoreModule module) {
        return new GarmeFenProviderFactory(module);
    }
}
