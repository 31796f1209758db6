/*
 * Dagger module for the financial-services network layer. It re-exposes the Retrofit named
 * "baseRetrofit", unchanged, under the name "baseFinancialRetrofit", and that instance creates the
 * FinancialServicesApi proxy. The factory classes in this package call these static methods
 * directly.
 */
package com.valvaro.affiliate.financialservices.network;

import dagger.Module;
import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;

import retrofit2.Retrofit;

@Module
public class FinancialServicesModule {

    private static final String TAG = FinancialServicesModule.class.getName();

    @Provides
    @RuntimeMarker
    public static FinancialServicesApi provideFinancialServicesApi(@javax.inject.Named("baseFinancialRetrofit") Retrofit retrofit) {
        return retrofit.create(FinancialServicesApi.class);
    }

    @Provides
    @RuntimeMarker
    @javax.inject.Named("baseFinancialRetrofit")
    public static Retrofit provideBaseFinancialRetrofit(@javax.inject.Named("baseRetrofit") Retrofit baseRetrofit) {
        return baseRetrofit;
    }
}
