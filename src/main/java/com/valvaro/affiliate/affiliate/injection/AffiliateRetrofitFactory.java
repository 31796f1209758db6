/*
 * Dagger factory for the affiliate-named Retrofit. get() takes the base Retrofit from the provider
 * and passes it through AffiliateModule.provideBaseAffiliateRetrofit. It throws
 * NullPointerException if the module returns null.
 */
package com.valvaro.affiliate.affiliate.injection;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AffiliateRetrofitFactory
        implements Factory {
    private final AffiliateModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return provideRetrofit();
    }

    /**
     * The asserts take effect only when assertions are enabled, and the provider is stored without
     * being called.
     */
    public AffiliateRetrofitFactory(AffiliateModule module, javax.inject.Provider<Retrofit> provider2) {
        assert module != null;
        this.module = module;
        assert provider2 != null;
        retrofitProvider = provider2;
    }

    public Retrofit provideRetrofit() {
        Retrofit retrofit = this.module.provideBaseAffiliateRetrofit(this.retrofitProvider.get());
        if (retrofit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
    }

    /**
     * Builds a new factory holding the given module and provider on each call.
     */
    public static Factory<Retrofit> create(AffiliateModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AffiliateRetrofitFactory(module, retrofitProvider);
    }
}
