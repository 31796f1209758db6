/*
 * Dagger factory for ListingTracker: get asks its four providers for a FlightsApi, a Logger, a
 * FlightSearchStore and a FlightsAnalyticsTracker, then passes them to
 * ReviewModule.provideOrderController. No result is stored, so each get creates a fresh tracker
 * from freshly resolved inputs. A null from the module is thrown back as a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class OrderControllerFactory implements Factory<ListingTracker> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    /**
     * Holds the Logger provider, whose value goes in as the second argument, ahead of the store.
     */
    private final Provider<Logger> utilitiesProvider;
    private final Provider<FlightSearchStore> appConfigProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;

    public OrderControllerFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> utilitiesProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        // These asserts take effect only with assertions enabled; otherwise a null here is kept
        // and breaks get later.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert utilitiesProvider != null;
        this.utilitiesProvider = utilitiesProvider;
        assert appConfigProvider != null;
        this.appConfigProvider = appConfigProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public ListingTracker get() {
        // The order here (api, logger, store, tracker) follows provideOrderController's own
        // signature and differs from CheckoutCoordinatorFactory's api, store, handler, tracker
        // order.
        final ListingTracker orderController = module.provideOrderController(apiClientProvider
                .get(), utilitiesProvider.get(), appConfigProvider.get(),
                helperProvider.get());
        if (orderController == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return orderController;
    }

    public static Factory<ListingTracker> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> utilitiesProvider,
            final Provider<FlightSearchStore> appConfigProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        return new OrderControllerFactory(module, apiClientProvider, utilitiesProvider,
                appConfigProvider, helperProvider);
    }
}
