/*
 * Dagger factory for WebCheckinTracker: get takes a FlightsApi, a Logger and a
 * FlightsAnalyticsTracker from its providers and passes them to ReviewModule.provideTicketManager,
 * returning the new tracker. Nothing is cached, so every get re-resolves the three inputs, and a
 * null from the module is thrown as a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TicketManagerFactory implements Factory<WebCheckinTracker> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    /**
     * Provides the Logger, passed as the middle argument.
     */
    private final Provider<Logger> utilitiesProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;

    public TicketManagerFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        // These asserts check inputs only when assertions are enabled; otherwise nulls are stored
        // and fail on the first get.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert utilitiesProvider != null;
        this.utilitiesProvider = utilitiesProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public WebCheckinTracker get() {
        final WebCheckinTracker ticketManager = module.provideTicketManager(apiClientProvider
                .get(), utilitiesProvider.get(), helperProvider.get());
        // Ensures get never returns null, in line with the non-@Nullable provider contract.
        if (ticketManager == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return ticketManager;
    }

    public static Factory<WebCheckinTracker> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> utilitiesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        return new TicketManagerFactory(module, apiClientProvider, utilitiesProvider,
                helperProvider);
    }
}
