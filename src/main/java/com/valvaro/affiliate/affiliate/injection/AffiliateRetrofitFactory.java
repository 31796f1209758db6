package com.valvaro.affiliate.affiliate.injection;

import a.a.d_2;

import h.m;

public final class AffiliateRetrofitFactory
        implements d_2 {
    private final AffiliateModule module;
    private final javax.a.c_2<m> retrofitProvider;

    @Override
    public Object b() {
        return provideRetrofit();
    }

    public AffiliateRetrofitFactory(AffiliateModule module, javax.a.c_2<m> provider2) {
        assert module != null;
        this.module = module;
        assert provider2 != null;
        retrofitProvider = provider2;
    }

    public m provideRetrofit() {
        m retrofit = this.module.provideBaseAffiliateRetrofit(this.retrofitProvider.b());
        if (retrofit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
    }

    public static d_2<m> create(AffiliateModule module, javax.a.c_2<m> retrofitProvider) {
        return new AffiliateRetrofitFactory(module, retrofitProvider);
    }
}
