/*
 * Builds HomeServicesGridPresenter objects for the injection graph. get() resolves four providers
 * in a fixed order (API service, ad API, Logger, EventTracker) and hands the values to the
 * module's provideGridPresenter. Nothing is cached, so every get() triggers four provider lookups
 * and returns a new presenter from the module. A null result becomes a NullPointerException, and
 * create offers a static way to build the factory.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesGridPresenterFactory implements Factory<HomeServicesGridPresenter> {

    private final HomeServicesPresenterModule module;

    private final Provider<HomeServicesApi> apiServiceProvider;

    /**
     * Of these factories, only the grid one needs the ad API; its value backs the presenter's
     * fetchAd.
     */
    private final Provider<AdRequestApi> adServiceProvider;

    private final Provider<Logger> dataStoreProvider;

    private final Provider<EventTracker> eventBusProvider;

    public HomeServicesGridPresenterFactory(HomeServicesPresenterModule module,
                                            Provider<HomeServicesApi> apiServiceProvider,
                                            Provider<AdRequestApi> adServiceProvider,
                                            Provider<Logger> dataStoreProvider,
                                            Provider<EventTracker> eventBusProvider) {
        // Each assert guards one argument, but only when assertions are enabled at runtime. In
        // normal runs a null provider is stored, and the failure moves to get().
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert adServiceProvider != null;
        this.adServiceProvider = adServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public HomeServicesGridPresenter get() {
        // The arguments are positional and match provideGridPresenter's parameter order. Each
        // provider is queried exactly once per get().
        HomeServicesGridPresenter provided = module.provideGridPresenter(apiServiceProvider.get(),
                adServiceProvider.get(),
                dataStoreProvider.get(),
                eventBusProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesGridPresenter> create(HomeServicesPresenterModule module,
                                                            Provider<HomeServicesApi> apiServiceProvider,
                                                            Provider<AdRequestApi> adServiceProvider,
                                                            Provider<Logger> dataStoreProvider,
                                                            Provider<EventTracker> eventBusProvider) {
        return new HomeServicesGridPresenterFactory(module, apiServiceProvider, adServiceProvider, dataStoreProvider, eventBusProvider);
    }
}
