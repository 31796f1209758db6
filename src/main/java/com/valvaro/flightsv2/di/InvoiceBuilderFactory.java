package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Builds CancelRepository through the module. Despite its name, fareRulesProvider supplies the
 * Logger.
 */
public final class InvoiceBuilderFactory implements Factory<CancelRepository> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    private final Provider<Logger> fareRulesProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;
    private final Provider<SchedulerProvider> chatApiProvider;

    public InvoiceBuilderFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> fareRulesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<SchedulerProvider> chatApiProvider) {
        // Asserts are active only when assertions are enabled. Without them a null provider
        // surfaces as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert fareRulesProvider != null;
        this.fareRulesProvider = fareRulesProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert chatApiProvider != null;
        this.chatApiProvider = chatApiProvider;
    }

    @Override
    public CancelRepository get() {
        // Providers are resolved in the module's parameter order: api, logger, tracker, then
        // schedulers.
        final CancelRepository invoiceBuilder = module.provideInvoiceBuilder(apiClientProvider
                        .get(), fareRulesProvider.get(), helperProvider.get(),
                chatApiProvider.get());
        // Turns a null provider result into an immediate NullPointerException, because the binding
        // is not marked Nullable.
        if (invoiceBuilder == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return invoiceBuilder;
    }

    public static Factory<CancelRepository> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> fareRulesProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<SchedulerProvider> chatApiProvider) {
        return new InvoiceBuilderFactory(module, apiClientProvider, fareRulesProvider,
                helperProvider, chatApiProvider);
    }
}
