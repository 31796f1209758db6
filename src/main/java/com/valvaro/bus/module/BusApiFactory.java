/*
 * Dagger factory that builds a BusApi by passing the Retrofit from its provider to
 * BusApiModule.provideBusApi. It does no caching itself: each get calls both again, and
 * DaggerBusComponent wraps it in ScopedProvider to share one instance.
 */
package com.valvaro.bus.module;

import com.valvaro.bus.api.BusApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BusApiFactory implements Factory<BusApi> {
    private final BusApiModule module;
    private final Provider<Retrofit> retrofit;

    public BusApiFactory(BusApiModule module, Provider<Retrofit> retrofit) {
        assert module != null;
        this.module = module;
        assert retrofit != null;
        this.retrofit = retrofit;
    }

    @Override
    public BusApi get() {
        BusApi busApi = module.provideBusApi(retrofit.get());
        if (busApi == null) {
            // Turns a null from the module into an immediate failure.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return busApi;
    }

    public static Factory<BusApi> create(BusApiModule module, Provider<Retrofit> retrofit) {
        return new BusApiFactory(module, retrofit);
    }
}
