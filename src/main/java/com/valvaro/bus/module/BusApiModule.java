/*
 * Dagger module whose provider asks the Retrofit named baseRetrofit to generate the BusApi
 * implementation.
 */
package com.valvaro.bus.module;

import com.valvaro.bus.api.BusApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

import javax.inject.Named;

@Module
public class BusApiModule {

    @Provides
    public BusApi provideBusApi(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(BusApi.class);
    }

}
