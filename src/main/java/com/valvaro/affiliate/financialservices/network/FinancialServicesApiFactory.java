package com.valvaro.affiliate.financialservices.network;

import a.a.d_2;

import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;

import h.m;

/**
 * Factory that creates the listing API from the injected Retrofit through the module's provider
 * method.
 */
public final class FinancialServicesApiFactory implements d_2 {
    private final javax.a.c_2<m> retrofitProvider;

    public FinancialServicesApiFactory(javax.a.c_2<m> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object b() {
        return provideFinancialServicesApi();
    }

    public FinancialServicesApi provideFinancialServicesApi() {
        FinancialServicesApi result = FinancialServicesModule.provideFinancialServicesApi(retrofitProvider.b());
        // The binding is non-nullable, so a null from the module fails immediately and does not
        // leak out as a null API.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static d_2<FinancialServicesApi> create(javax.a.c_2<m> retrofitProvider) {
        return new FinancialServicesApiFactory(retrofitProvider);
    }
}
