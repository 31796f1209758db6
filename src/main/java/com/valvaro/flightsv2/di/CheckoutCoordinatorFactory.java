/*
 * Dagger factory for LandingRepository that holds the module plus one Provider per dependency.
 * Each get pulls a value from every provider, passes them to
 * ReviewModule.provideCheckoutCoordinator and returns the result. Nothing is cached here, so each
 * get resolves all four dependencies again and, with the shown module, constructs a new
 * LandingRepository. A null result is rejected with a NullPointerException rather than returned.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.LandingRepository;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CheckoutCoordinatorFactory implements Factory<LandingRepository> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    private final Provider<FlightSearchStore> appConfigProvider;
    private final Provider<ClickHandler> utilitiesProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;

    public CheckoutCoordinatorFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<ClickHandler> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        // These asserts run only with assertions enabled; with them off, a null argument is stored
        // and surfaces as a NullPointerException on the first get.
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
    }

    @Override
    public LandingRepository get() {
        // Arguments are resolved left to right, so the four providers are asked in the order the
        // module method lists its parameters: api, store, click handler, analytics tracker.
        final LandingRepository checkoutCoordinator = module.provideCheckoutCoordinator
                (apiClientProvider.get(), appConfigProvider.get(), utilitiesProvider
                        .get(), helperProvider.get());
        if (checkoutCoordinator == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return checkoutCoordinator;
    }

    public static Factory<LandingRepository> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<ClickHandler> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        return new CheckoutCoordinatorFactory(module, apiClientProvider, appConfigProvider,
                utilitiesProvider, helperProvider);
    }
}
