/*
 * Factory for HomeServicesApi that delegates to HomeServicesNetworkModule, fetching a Retrofit
 * from retrofitProvider on each get. It holds no cached instance, so every call yields a new proxy
 * unless the caller wraps it in a ScopedProvider.
 */
package com.valvaro.homeservices.homeservices.di;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class HomeServicesNetworkModuleProvider implements Factory<HomeServicesApi> {
    private final HomeServicesNetworkModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public HomeServicesNetworkModuleProvider(HomeServicesNetworkModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeServicesApi get() {
        HomeServicesApi provided = module.provideHomeServicesApi(retrofitProvider.get());
        // A null from the module is rejected here rather than passed on to whatever depends on the
        // api.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesApi> create(
            HomeServicesNetworkModule module,
            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new HomeServicesNetworkModuleProvider(module, retrofitProvider);
    }
}
