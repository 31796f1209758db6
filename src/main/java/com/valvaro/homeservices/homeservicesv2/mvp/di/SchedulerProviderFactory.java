/*
 * Supplies the SchedulerProvider binding by calling the module's provideSchedulerProvider, which
 * returns a new IoSchedulers, on each get(). Nothing is cached in this class, a null result raises
 * NullPointerException, and create is a static shortcut for the constructor.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {

    private final HomeServicesPresenterModule module;

    public SchedulerProviderFactory(HomeServicesPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        SchedulerProvider provided = module.provideSchedulerProvider();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SchedulerProvider> create(HomeServicesPresenterModule module) {
        return new SchedulerProviderFactory(module);
    }
}
