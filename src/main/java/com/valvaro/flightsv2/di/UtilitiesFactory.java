/*
 * Dagger factory for Logger that calls ReviewModule.provideUtilities on each get, which with the
 * shown module gives a new DefaultLogger each time; a null result raises a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;

public final class UtilitiesFactory implements Factory<Logger> {
    private final ReviewModule module;

    public UtilitiesFactory(final ReviewModule module) {
        // Effective only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Logger get() {
        final Logger utilities = module.provideUtilities();
        if (utilities == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return utilities;
    }

    public static Factory<Logger> create(final ReviewModule module) {
        return new UtilitiesFactory(module);
    }
}
