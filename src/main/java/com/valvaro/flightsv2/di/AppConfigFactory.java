/*
 * Dagger factory that yields a FlightSearchStore by calling ReviewModule.provideAppConfig on every
 * get, so each call builds a fresh store; a null from the module becomes a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.valvaro.flightsv2.helper.FlightSearchStore;

import dagger.internal.Factory;

public final class AppConfigFactory implements Factory<FlightSearchStore> {
    private final ReviewModule module;

    public AppConfigFactory(final ReviewModule module) {
        // Checked only when assertions are enabled; otherwise a null module fails later, on the
        // first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public FlightSearchStore get() {
        final FlightSearchStore appConfig = module.provideAppConfig();
        if (appConfig == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return appConfig;
    }

    public static Factory<FlightSearchStore> create(final ReviewModule module) {
        return new AppConfigFactory(module);
    }
}
