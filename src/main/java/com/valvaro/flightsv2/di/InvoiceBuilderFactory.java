/*
 * Resolves four dependencies from stored providers, a FlightsApi, a Logger, a
 * FlightsAnalyticsTracker and a SchedulerProvider, and feeds them to
 * ReviewModule.provideInvoiceBuilder each time get runs. It is the only factory here that takes a
 * SchedulerProvider, the type GarmeFenFactory yields.
 */
package com.valvaro.flightsv2.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.network.FlightsApi;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Builds CancelRepository through the module.
 */
public final class InvoiceBuilderFactory implements Factory<CancelRepository> {
    private final ReviewModule module;
    private final Provider<FlightsApi> apiClientProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<FlightsAnalyticsTracker> helperProvider;
    /**
     * Supplies the scheduler source, passed last into provideInvoiceBuilder.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public InvoiceBuilderFactory(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> loggerProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<SchedulerProvider> schedulerProvider) {
        // These checks run only with assertions enabled; when disabled, a null provider is kept
        // and fails on the first get.
        assert module != null;
        this.module = module;
        assert apiClientProvider != null;
        this.apiClientProvider = apiClientProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public CancelRepository get() {
        // Providers are invoked left to right in the module method's parameter order, with the
        // scheduler last.
        final CancelRepository cancelRepository = module.provideInvoiceBuilder(apiClientProvider
                        .get(), loggerProvider.get(), helperProvider.get(),
                schedulerProvider.get());
        // A null from the module is reported as a NullPointerException instead of reaching callers
        // that expect a repository.
        if (cancelRepository == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return cancelRepository;
    }

    public static Factory<CancelRepository> create(final ReviewModule module,
            final Provider<FlightsApi> apiClientProvider,
            final Provider<Logger> loggerProvider,
            final Provider<FlightsAnalyticsTracker> helperProvider,
            final Provider<SchedulerProvider> schedulerProvider) {
        return new InvoiceBuilderFactory(module, apiClientProvider, loggerProvider,
                helperProvider, schedulerProvider);
    }
}
