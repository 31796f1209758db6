/*
 * Dagger factory for the Retrofit named "baseFinancialRetrofit". get delegates to
 * provideBaseFinancialRetrofit, which pulls a Retrofit from the injected provider, passes it
 * through FinancialServicesModule and throws a NullPointerException if the result is null. create
 * wraps a provider in a new factory.
 */
package com.valvaro.affiliate.financialservices.network;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class BaseFinancialRetrofitFactory implements Factory {
    private final javax.inject.Provider<Retrofit> provider;

    public BaseFinancialRetrofitFactory(javax.inject.Provider<Retrofit> provider) {
        // The check runs only when Java assertions are enabled.
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideBaseFinancialRetrofit();
    }

    public Retrofit provideBaseFinancialRetrofit() {
        Retrofit result = FinancialServicesModule.provideBaseFinancialRetrofit(provider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<Retrofit> create(javax.inject.Provider<Retrofit> provider) {
        return new BaseFinancialRetrofitFactory(provider);
    }
}
