/*
 * Dagger factory that produces an UpcomingBookingRepository from
 * ReviewModule.provideFareCalculator. On every get it feeds in the FlightsApi and
 * FlightsAnalyticsTracker taken from its two providers. No instance is kept, so repeated calls
 * yield new repositories, and a null from the module becomes a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.UpcomingBookingRepository;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FareCalculatorFactory implements Factory<UpcomingBookingRepository> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;

    public FareCalculatorFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        // These null checks depend on the JVM running with assertions on; otherwise nulls are
        // accepted and fail only when get dereferences them.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public UpcomingBookingRepository get() {
        final UpcomingBookingRepository fareCalculator = module.provideFareCalculator
                (apiClientProvider.get(), helperProvider.get());
        // Keeps the non-null contract of the provider method, so callers of get never receive
        // null.
        if (fareCalculator == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return fareCalculator;
    }

    public static Factory<UpcomingBookingRepository> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        return new FareCalculatorFactory(module, apiClientProvider, helperProvider);
    }
}
