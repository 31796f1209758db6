/*
 * Dagger factory that creates a FlightsAnalyticsTracker by passing the ClickHandler from its
 * provider to ReviewModule.provideHelper, once per get and with no caching. The tracker it yields
 * is the type the other factories in this package request through their helperProvider fields.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FlightHelperFactory implements Factory<FlightsAnalyticsTracker> {
    private final ReviewModule module;
    private final Provider<ClickHandler> utilitiesProvider;

    public FlightHelperFactory(final ReviewModule module,
            final Provider<ClickHandler> utilitiesProvider) {
        assert module != null;
        this.module = module;
        assert utilitiesProvider != null;
        this.utilitiesProvider = utilitiesProvider;
    }

    @Override
    public FlightsAnalyticsTracker get() {
        final FlightsAnalyticsTracker flightHelper = module
                .provideHelper(utilitiesProvider.get());
        // Turns a null from the module into an immediate NullPointerException, so the fault shows
        // at this provider and not inside a dependent.
        if (flightHelper == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return flightHelper;
    }

    public static Factory<FlightsAnalyticsTracker> create(final ReviewModule module,
            final Provider<ClickHandler> utilitiesProvider) {
        return new FlightHelperFactory(module, utilitiesProvider);
    }
}
