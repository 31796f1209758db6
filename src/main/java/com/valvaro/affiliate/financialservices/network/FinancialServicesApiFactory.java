/*
 * Dagger factory for FinancialServicesApi. get delegates to provideFinancialServicesApi, which
 * takes a Retrofit from the injected provider, builds the API through FinancialServicesModule and
 * throws a NullPointerException if the result is null.
 */
package com.valvaro.affiliate.financialservices.network;

import dagger.internal.Factory;

import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;

import retrofit2.Retrofit;

public final class FinancialServicesApiFactory implements Factory {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public FinancialServicesApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        return provideFinancialServicesApi();
    }

    public FinancialServicesApi provideFinancialServicesApi() {
        // Each call asks the provider again and goes through Retrofit.create, so this factory
        // caches nothing.
        FinancialServicesApi result = FinancialServicesModule.provideFinancialServicesApi(retrofitProvider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<FinancialServicesApi> create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new FinancialServicesApiFactory(retrofitProvider);
    }
}
