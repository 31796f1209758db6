/*
 * Builds a ListingRepository from five providers via the module's provideSearchPresenter. On each
 * get() it pulls the OutstationV2Api, ApiService, Logger, search interactor and local cache in
 * that order, which matches the module method's parameter order, and then rejects a null result.
 * The factory keeps only providers, so sharing of the interactor and cache with other repositories
 * depends on their scoping.
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SearchPresenterFactory implements Factory<com.valvaro.outstationv2.mvp.repository.ListingRepository> {
    private final OutstationV2Module module;

    private final Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider;

    /**
     * ApiService is the second argument, and it is the one dependency here that
     * LandingPresenterFactory does not take.
     */
    private final Provider<ApiService> networkProvider;

    /**
     * Supplies the Logger used as the third argument.
     */
    private final Provider<Logger> schedulersProvider;

    private final Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider;

    private final Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider;

    /**
     * Asserts guard each argument only when assertions are enabled; otherwise a null provider
     * fails on the first get().
     */
    public SearchPresenterFactory(OutstationV2Module module, Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider, Provider<ApiService> networkProvider, Provider<Logger> schedulersProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider, Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider) {
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert networkProvider != null;
        this.networkProvider = networkProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
    }

    @Override
    public com.valvaro.outstationv2.mvp.repository.ListingRepository get() {
        // The argument types all differ, so reordering them would fail to compile rather than
        // miswire.
        com.valvaro.outstationv2.mvp.repository.ListingRepository provided = module.provideSearchPresenter(dataSourceProvider.get(), networkProvider.get(), schedulersProvider.get(), stateProvider.get(), cacheStoreProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut that forwards all six arguments to the constructor.
     */
    public static Factory<com.valvaro.outstationv2.mvp.repository.ListingRepository> create(OutstationV2Module module, Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider, Provider<ApiService> networkProvider, Provider<Logger> schedulersProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider, Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider) {
        return new SearchPresenterFactory(module, dataSourceProvider, networkProvider, schedulersProvider, stateProvider, cacheStoreProvider);
    }
}
