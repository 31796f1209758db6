/*
 * Each get() asks the module for a fresh SchedulerProvider, which the module builds as
 * IoSchedulers; the factory holds only the module and caches nothing.
 */
package com.valvaro.outstationv2.mvp.di;

import in.garmefen.rx.scheduler.SchedulerProvider;

import dagger.internal.Factory;

/**
 * Factory for the scheduler provider, delegating to provideGarmeFenService.
 */
@SuppressWarnings("unchecked")
public final class GarmeFenServiceFactory implements Factory<SchedulerProvider> {
    private final OutstationV2Module module;

    public GarmeFenServiceFactory(OutstationV2Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider provided = module.provideGarmeFenService();
        // A null result throws NullPointerException, so injected classes never receive a null
        // SchedulerProvider from here.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(OutstationV2Module module) {
        return new GarmeFenServiceFactory(module);
    }
}
