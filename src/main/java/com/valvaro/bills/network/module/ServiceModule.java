/*
 * Dagger module that provides BillPaymentService by having the Retrofit named baseRetrofit create
 * an implementation of the interface.
 */
package com.valvaro.bills.network.module;

import dagger.Module;
import dagger.Provides;

import com.valvaro.bills.api.BillPaymentService;

import retrofit2.Retrofit;

import javax.inject.Named;

@Module
public class ServiceModule {
    @Provides
    public BillPaymentService provideService(@Named("baseRetrofit") Retrofit baseRetrofit){
        return baseRetrofit.create(BillPaymentService.class);
    }
}
