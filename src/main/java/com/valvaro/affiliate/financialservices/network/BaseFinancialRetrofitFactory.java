package com.valvaro.affiliate.financialservices.network;

import a.a.d_2;

import h.m;

/**
 * Factory for the "baseFinancialRetrofit" binding; each b() call asks the provider again and
 * delegates to the module.
 */
public final class BaseFinancialRetrofitFactory implements d_2 {
    private final javax.a.c_2<m> provider;

    public BaseFinancialRetrofitFactory(javax.a.c_2<m> provider) {
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object b() {
        return provideBaseFinancialRetrofit();
    }

    public m provideBaseFinancialRetrofit() {
        m result = FinancialServicesModule.provideBaseFinancialRetrofit(provider.b());
        // The provider method is not marked nullable, so a null result is turned into an exception
        // here instead of being injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static d_2<m> create(javax.a.c_2<m> provider) {
        return new BaseFinancialRetrofitFactory(provider);
    }
}
