/*
 * Dagger Factory that builds a CabsApi on each get() by taking a Retrofit from its provider and
 * passing it to CabsNetworkModule.provideCabsApi; it keeps no instance, and DaggerCabsComponent
 * wraps it in a ScopedProvider so that one is reused.
 */
package com.valvaro.cabs.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CabsApiProvider implements Factory<CabsApi> {
    private final Provider<Retrofit> retrofitProvider;
    private final CabsNetworkModule module;

    public CabsApiProvider(CabsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // accepted here and fails later in get().
        assert (module != null);
        this.module = module;
        assert (retrofitProvider != null);
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CabsApi get() {
        return provideCabsApi();
    }

    public CabsApi provideCabsApi() {
        CabsApi result = module.provideCabsApi(retrofitProvider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<CabsApi> create(CabsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new CabsApiProvider(module, retrofitProvider);
    }
}
