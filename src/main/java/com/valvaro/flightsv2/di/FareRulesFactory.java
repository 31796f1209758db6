/*
 * Dagger factory for ETicketTracker: get draws a FlightsApi, a Logger and a
 * FlightsAnalyticsTracker from the stored providers and hands them to
 * ReviewModule.provideFareRules, returning whatever it builds. Each call repeats the whole lookup
 * and construction, and a null result triggers a NullPointerException.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.ETicketTracker;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FareRulesFactory implements Factory<ETicketTracker> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    /**
     * Supplies the Logger that becomes provideFareRules' second argument.
     */
    private final Provider<Logger> fareRulesProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;

    public FareRulesFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> fareRulesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        // These asserts guard construction only when assertions are enabled; a null provider
        // otherwise slips through until get calls it.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert fareRulesProvider != null;
        this.fareRulesProvider = fareRulesProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
    }

    @Override
    public ETicketTracker get() {
        // The Logger is requested between the api client and the tracker, matching the module
        // method's parameter order.
        final ETicketTracker fareRules = module.provideFareRules(apiClientProvider
                .get(), fareRulesProvider.get(), helperProvider.get());
        if (fareRules == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return fareRules;
    }

    public static Factory<ETicketTracker> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> fareRulesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider) {
        return new FareRulesFactory(module, apiClientProvider, fareRulesProvider, helperProvider);
    }
}
