/*
 * Supplies HomeServicesSearchPresenter objects. get() asks the API provider, then the Logger
 * provider, and gives both to the module's provideSearchPresenter. The providers are kept
 * unresolved until get(), so each call fetches fresh values and returns the module's new
 * presenter. A null result is rejected with NullPointerException, and create is a static shortcut
 * for the constructor.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesSearchPresenterFactory implements Factory<HomeServicesSearchPresenter> {

    private final HomeServicesPresenterModule module;

    private final Provider<HomeServicesApi> apiServiceProvider;

    private final Provider<Logger> dataStoreProvider;

    public HomeServicesSearchPresenterFactory(HomeServicesPresenterModule module,
                                              Provider<HomeServicesApi> apiServiceProvider,
                                              Provider<Logger> dataStoreProvider) {
        // The asserts only run with assertions enabled, so they do not stop a null argument in
        // ordinary runs. A null provider would then fail when get() calls it.
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public HomeServicesSearchPresenter get() {
        HomeServicesSearchPresenter provided = module.provideSearchPresenter(apiServiceProvider.get(),
                dataStoreProvider.get());
        // Stops a null presenter here so it is never injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesSearchPresenter> create(HomeServicesPresenterModule module,
                                                              Provider<HomeServicesApi> apiServiceProvider,
                                                              Provider<Logger> dataStoreProvider) {
        return new HomeServicesSearchPresenterFactory(module, apiServiceProvider, dataStoreProvider);
    }
}
