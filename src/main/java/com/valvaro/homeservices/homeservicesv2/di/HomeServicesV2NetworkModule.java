/*
 * Extends the shared NetworkModule with a provider for HomeServicesApi.
 */
package com.valvaro.homeservices.homeservicesv2.di;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class HomeServicesV2NetworkModule extends com.zalreto.network.NetworkModule {
    public static final String TAG = HomeServicesV2NetworkModule.class.getName();

    /**
     * Takes the Retrofit qualified as "baseRetrofit"; Retrofit.create returns a proxy that turns
     * each interface call into an HTTP request.
     */
    @Provides
    @Singleton
    public HomeServicesApi provideHomeServicesApi(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(HomeServicesApi.class);
    }
}
