/*
 * Lets a component obtain dealsRetrofit from DealsNetworkModule.provideDealsRetrofit, resolving
 * the OkHttpClient and Retrofit.Builder from providers at call time. The class holds no built
 * Retrofit, so keeping a single instance depends on how the component wraps it.
 */
package com.valvaro.deals_v2.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DealsNetworkModule_ProvideDealsRetrofitFactory implements Factory<Retrofit> {

    private final DealsNetworkModule module;
    /**
     * Should yield the client bound as baseOkHttp, as the module's parameter requires.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<Retrofit.Builder> builderProvider;

    public DealsNetworkModule_ProvideDealsRetrofitFactory(
            DealsNetworkModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Retrofit.Builder> builderProvider) {
        assert module != null;
        this.module = module;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert builderProvider != null;
        this.builderProvider = builderProvider;
    }

    @Override
    public Retrofit get() {
        // Both providers are asked on every get(). Two calls without a caching wrapper call the
        // module twice and give two separate Retrofit objects.
        Retrofit provided = module.provideDealsRetrofit(clientProvider.get(), builderProvider.get());
        // A null from the module fails fast with this message instead of being handed to callers.
        if (provided == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Retrofit> create(
            DealsNetworkModule module,
            Provider<OkHttpClient> clientProvider,
            Provider<Retrofit.Builder> builderProvider) {
        return new DealsNetworkModule_ProvideDealsRetrofitFactory(module, clientProvider, builderProvider);
    }
}
