/*
 * Produces a BookingsRepository by passing the OutstationV2Api and Logger from its two providers
 * to the module's provideListingPresenter, pulling both anew on each get().
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ListingPresenterFactory implements Factory<com.valvaro.outstationv2.mvp.repository.BookingsRepository> {
    private final OutstationV2Module module;

    private final Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider;

    /**
     * Holds the Logger provider; its value is the second argument to provideListingPresenter.
     */
    private final Provider<Logger> schedulersProvider;

    public ListingPresenterFactory(
            OutstationV2Module module,
            Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider,
            Provider<Logger> schedulersProvider) {
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public com.valvaro.outstationv2.mvp.repository.BookingsRepository get() {
        // The module builds a new BookingsRepository from these two values each time it is called;
        // nothing is cached in this factory.
        com.valvaro.outstationv2.mvp.repository.BookingsRepository provided = module.provideListingPresenter(dataSourceProvider.get(), schedulersProvider.get());
        // Null results are turned into NullPointerException so they are never injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<com.valvaro.outstationv2.mvp.repository.BookingsRepository> create(
            OutstationV2Module module,
            Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider,
            Provider<Logger> schedulersProvider) {
        return new ListingPresenterFactory(module, dataSourceProvider, schedulersProvider);
    }
}
