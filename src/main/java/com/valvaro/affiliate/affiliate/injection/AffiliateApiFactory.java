package com.valvaro.affiliate.affiliate.injection;

import a.a.d_2;

import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import h.m;

public final class AffiliateApiFactory implements d_2 {
    private final AffiliateModule module;
    private final javax.a.c_2<m> retrofitProvider;

    @Override
    public Object b() {
        return provideAffiliateApi();
    }


    public AffiliateApiFactory(AffiliateModule module, javax.a.c_2<m> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public AffiliateApi provideAffiliateApi() {
        AffiliateApi affiliateApi = this.module.provideAffiliateApi(this.retrofitProvider.b());
        if (affiliateApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return affiliateApi;
    }

    public static d_2<AffiliateApi> create(AffiliateModule module, javax.a.c_2<m> retrofitProvider) {
        return new AffiliateApiFactory(module, retrofitProvider);
    }
}
