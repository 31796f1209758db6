/*
 * Dagger factory that supplies AffiliateApi by handing the Retrofit from retrofitProvider to
 * AffiliateModule. Each get() call repeats this with a fresh provider lookup, and a null result
 * from the module is rejected with NullPointerException.
 */
package com.valvaro.affiliate.affiliate.injection;

import dagger.internal.Factory;

import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import retrofit2.Retrofit;

public final class AffiliateApiFactory implements Factory {
    private final AffiliateModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return provideAffiliateApi();
    }


    public AffiliateApiFactory(AffiliateModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        // These asserts take effect only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public AffiliateApi provideAffiliateApi() {
        AffiliateApi affiliateApi = this.module.provideAffiliateApi(this.retrofitProvider.get());
        if (affiliateApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return affiliateApi;
    }

    /**
     * Returns a new factory on every call; callers that want to share one factory must keep the
     * result.
     */
    public static Factory<AffiliateApi> create(AffiliateModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new AffiliateApiFactory(module, retrofitProvider);
    }
}
