/*
 * Dagger module that makes the RechargeApi by calling create on the Retrofit instance bound under
 * the name baseRetrofit.
 */
package com.valvaro.recharge.di.network;

import com.valvaro.recharge.api.RechargeApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class RechargeApiModule {

    @Provides
    public RechargeApi provideRechargeService(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(RechargeApi.class);
    }

}
