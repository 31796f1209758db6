/*
 * Adapts DealModule.provideDealRepository to a Factory, so the component can ask for a repository
 * on demand, with the Retrofit resolved from its provider at each call.
 */
package com.valvaro.deals_v2.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DealModule_ProvideDealRepositoryFactory implements Factory<DealRepository> {

    private final DealModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DealModule_ProvideDealRepositoryFactory(
            DealModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DealRepository get() {
        // No caching here: each get() asks retrofitProvider again and builds a new proxy.
        // DaggerDealComponent wraps this factory in ScopedProvider to keep one instance.
        DealRepository provided = module.provideDealRepository(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DealRepository> create(
            DealModule module, Provider<Retrofit> retrofitProvider) {
        return new DealModule_ProvideDealRepositoryFactory(module, retrofitProvider);
    }
}
