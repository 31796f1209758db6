/*
 * Supplies HomeServicesCategoryPresenter objects. get() resolves the API, Logger and EventTracker
 * providers in that order and passes the values to the module's provideCategoryPresenter.
 * Providers rather than values are kept, so the lookups wait until get() and repeat on every call.
 * Each call returns the module's new presenter, and a null result is rejected.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesCategoryPresenterFactory implements Factory<HomeServicesCategoryPresenter> {

    private final HomeServicesPresenterModule module;

    private final Provider<HomeServicesApi> apiServiceProvider;

    private final Provider<Logger> dataStoreProvider;

    /**
     * The presenter accepts a null tracker, but this factory only passes on what the provider
     * returns.
     */
    private final Provider<EventTracker> eventBusProvider;

    public HomeServicesCategoryPresenterFactory(HomeServicesPresenterModule module, Provider<HomeServicesApi> apiServiceProvider, Provider<Logger> dataStoreProvider, Provider<EventTracker> eventBusProvider) {
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public HomeServicesCategoryPresenter get() {
        // The three values are passed by position, so their order must match the module method's
        // parameters: service, logger, then tracker.
        HomeServicesCategoryPresenter provided = module.provideCategoryPresenter(apiServiceProvider.get(), dataStoreProvider.get(), eventBusProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesCategoryPresenter> create(HomeServicesPresenterModule module, Provider<HomeServicesApi> apiServiceProvider, Provider<Logger> dataStoreProvider, Provider<EventTracker> eventBusProvider) {
        return new HomeServicesCategoryPresenterFactory(module, apiServiceProvider, dataStoreProvider, eventBusProvider);
    }
}
