/*
 * Assembles a LandingRepository from seven collaborators by pulling each one from its Provider and
 * passing them to the module's provideLandingPresenter. Every get() pulls all seven providers
 * again, so any sharing of the cache, tracking helper, search helper or interactor between
 * repositories comes from how those providers are scoped.
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.utilities.log.Logger;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LandingPresenterFactory implements Factory<com.valvaro.outstationv2.mvp.repository.LandingRepository> {
    private final OutstationV2Module module;

    private final Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider;

    private final Provider<com.zalreto.dfp.api.AdRequestApi> dfpServiceProvider;

    /**
     * Supplies the Logger passed as the repository's third argument.
     */
    private final Provider<Logger> schedulersProvider;

    private final Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider;

    private final Provider<com.valvaro.outstationv2.support.OutstationV2TrackingHelper> dataManagerProvider;

    private final Provider<com.valvaro.outstationv2.support.OutstationV2SearchHelper> configProvider;

    /**
     * Supplies the OutstationV2SearchInteractor passed last; the module also hands an interactor
     * to ListingRepository.
     */
    private final Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider;

    /**
     * Each assert runs only when assertions are enabled; with them off, a null provider is stored
     * and fails later, at the first get().
     */
    public LandingPresenterFactory(OutstationV2Module module, Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider, Provider<com.zalreto.dfp.api.AdRequestApi> dfpServiceProvider, Provider<Logger> schedulersProvider, Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider, Provider<com.valvaro.outstationv2.support.OutstationV2TrackingHelper> dataManagerProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchHelper> configProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider) {
        assert module != null;
        this.module = module;
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert dfpServiceProvider != null;
        this.dfpServiceProvider = dfpServiceProvider;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert cacheStoreProvider != null;
        this.cacheStoreProvider = cacheStoreProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert stateProvider != null;
        this.stateProvider = stateProvider;
    }

    @Override
    public com.valvaro.outstationv2.mvp.repository.LandingRepository get() {
        // Arguments follow the module's parameter order: data source, ad request api, logger,
        // cache, tracking helper, search helper, interactor. All seven types differ, so a swapped
        // pair would not compile.
        com.valvaro.outstationv2.mvp.repository.LandingRepository provided = module.provideLandingPresenter(dataSourceProvider.get(), dfpServiceProvider.get(), schedulersProvider.get(), cacheStoreProvider.get(), dataManagerProvider.get(), configProvider.get(), stateProvider.get());
        // A null repository from the module throws here rather than being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static form of the constructor with the same eight arguments, returning the Factory type.
     */
    public static Factory<com.valvaro.outstationv2.mvp.repository.LandingRepository> create(OutstationV2Module module, Provider<com.valvaro.outstationv2.api.OutstationV2Api> dataSourceProvider, Provider<com.zalreto.dfp.api.AdRequestApi> dfpServiceProvider, Provider<Logger> schedulersProvider, Provider<com.valvaro.outstationv2.support.OutstationV2LocalCache> cacheStoreProvider, Provider<com.valvaro.outstationv2.support.OutstationV2TrackingHelper> dataManagerProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchHelper> configProvider, Provider<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> stateProvider) {
        return new LandingPresenterFactory(module, dataSourceProvider, dfpServiceProvider, schedulersProvider, cacheStoreProvider, dataManagerProvider, configProvider, stateProvider);
    }
}
