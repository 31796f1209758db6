/*
 * Supplies the Logger binding by calling the module's provideDataStore on each get(). Nothing is
 * cached here, so every call gets the module's new DefaultLogger, and a null result is turned into
 * a NullPointerException.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class DataStoreFactory implements Factory<Logger> {

    private final HomeServicesPresenterModule module;

    public DataStoreFactory(HomeServicesPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        Logger provided = module.provideDataStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(HomeServicesPresenterModule module) {
        return new DataStoreFactory(module);
    }
}
