/*
 * Supplies the HomeServicesApi binding: each get() takes a Retrofit instance from the provider and
 * passes it to the module's provideApiService. No instance is kept here, so every get() asks the
 * provider and the module again.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApiServiceFactory implements Factory<HomeServicesApi> {

    private final HomeServicesPresenterModule module;

    private final Provider<retrofit2.Retrofit> retrofitProvider;

    public ApiServiceFactory(HomeServicesPresenterModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null argument is
        // stored and fails later, on the first get().
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeServicesApi get() {
        HomeServicesApi provided = module.provideApiService(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesApi> create(HomeServicesPresenterModule module, Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }
}
