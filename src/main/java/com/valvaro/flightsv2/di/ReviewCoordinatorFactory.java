/*
 * Dagger factory for LandingTracker with the widest input list among these factories. Its get
 * pulls a FlightsApi, a FlightSearchStore, a ClickHandler, a FlightsAnalyticsTracker and a Logger
 * from its providers and hands them, in that order, to ReviewModule.provideReviewCoordinator. Each
 * get re-resolves all five and, with the shown module, builds a new tracker, while a null result
 * becomes a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.LandingTracker;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReviewCoordinatorFactory implements Factory<LandingTracker> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    private final Provider<FlightSearchStore> appConfigProvider;
    /**
     * Supplies the ClickHandler; the Logger comes from utilitiesAProvider, so these two similarly
     * named fields carry different types.
     */
    private final Provider<ClickHandler> utilitiesProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;
    private final Provider<Logger> utilitiesAProvider;

    public ReviewCoordinatorFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<ClickHandler> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<Logger> utilitiesAProvider) {
        // Each assert fires only with assertions enabled; with them off, a null provider is stored
        // silently and fails when get calls it.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert utilitiesProvider != null;
        this.utilitiesProvider = utilitiesProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert utilitiesAProvider != null;
        this.utilitiesAProvider = utilitiesAProvider;
    }

    @Override
    public LandingTracker get() {
        // The ClickHandler is passed third and the Logger fifth, matching
        // provideReviewCoordinator's parameter order.
        final LandingTracker reviewCoordinator = module.provideReviewCoordinator(apiClientProvider
                .get(), appConfigProvider.get(), utilitiesProvider.get(), helperProvider
                .get(), utilitiesAProvider.get());
        // Rejects null so callers of get can rely on a non-null LandingTracker.
        if (reviewCoordinator == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return reviewCoordinator;
    }

    public static Factory<LandingTracker> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<ClickHandler> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<Logger> utilitiesAProvider) {
        return new ReviewCoordinatorFactory(module, apiClientProvider, appConfigProvider,
                utilitiesProvider, helperProvider, utilitiesAProvider);
    }
}
