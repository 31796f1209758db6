/*
 * Lets a component obtain a DealRepository from DealsNetworkModule on demand. It pulls a Retrofit
 * from the given provider on each call and refuses a null result.
 */
package com.valvaro.deals_v2.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DealsNetworkModule_ProvideDealRepositoryFactory
        implements Factory<DealRepository> {

    private final DealsNetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DealsNetworkModule_ProvideDealRepositoryFactory(
            DealsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DealRepository get() {
        // The Retrofit is fetched inside get(), not at construction, so a lazily building provider
        // is not triggered until a repository is asked for.
        DealRepository provided = module.provideDealRepository(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static entry point matching the constructor; both arguments must be non-null, which the
     * asserts check only when assertions are enabled.
     */
    public static Factory<DealRepository> create(
            DealsNetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new DealsNetworkModule_ProvideDealRepositoryFactory(module, retrofitProvider);
    }
}
