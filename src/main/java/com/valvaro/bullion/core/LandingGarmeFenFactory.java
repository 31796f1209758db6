/*
 * Wraps BullionLandingModule.provideLandingGarmeFen as a factory. That method builds a new
 * IoSchedulers per call, so each get() returns a separate SchedulerProvider.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class LandingGarmeFenFactory implements Factory<SchedulerProvider> {
    private final BullionLandingModule module;

    public LandingGarmeFenFactory(BullionLandingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider schedulerProvider = module.provideLandingGarmeFen();
        // A null from the module becomes an exception here instead of reaching dependents.
        if (schedulerProvider == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return schedulerProvider;
    }

    public static Factory<SchedulerProvider> create(BullionLandingModule module) {
        return new LandingGarmeFenFactory(module);
    }
}
