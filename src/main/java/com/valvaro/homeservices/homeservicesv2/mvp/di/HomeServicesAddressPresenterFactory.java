/*
 * Builds HomeServicesAddressPresenter objects for injection. get() asks the API provider first and
 * then the Logger provider, and passes both to the module's provideAddressPresenter. The providers
 * are held rather than their values, so each get() fetches the dependencies again and returns the
 * fresh presenter the module builds. A null from the module raises NullPointerException.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesAddressPresenterFactory implements Factory<HomeServicesAddressPresenter> {

    private final HomeServicesPresenterModule module;

    private final Provider<HomeServicesApi> apiServiceProvider;

    private final Provider<Logger> dataStoreProvider;

    public HomeServicesAddressPresenterFactory(HomeServicesPresenterModule module,
                                               Provider<HomeServicesApi> apiServiceProvider,
                                               Provider<Logger> dataStoreProvider) {
        // The non-null checks are assert statements, so they only fire with assertions enabled.
        // Without them, a null provider surfaces as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
    }

    @Override
    public HomeServicesAddressPresenter get() {
        HomeServicesAddressPresenter provided = module.provideAddressPresenter(apiServiceProvider.get(),
                dataStoreProvider.get());
        // Turns a null from the module into an immediate failure here, rather than a later one at
        // the injection site.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesAddressPresenter> create(HomeServicesPresenterModule module,
                                                               Provider<HomeServicesApi> apiServiceProvider,
                                                               Provider<Logger> dataStoreProvider) {
        return new HomeServicesAddressPresenterFactory(module, apiServiceProvider, dataStoreProvider);
    }
}
