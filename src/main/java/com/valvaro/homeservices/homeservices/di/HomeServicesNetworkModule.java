/*
 * Extends NetworkModule with a Singleton-marked provider that builds HomeServicesApi from the
 * "baseRetrofit" Retrofit. HomeServicesNetworkModuleProvider calls it directly, so any caching
 * depends on how that factory is wrapped.
 */
package com.valvaro.homeservices.homeservices.di;

import com.zalreto.network.NetworkModule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Module
public class HomeServicesNetworkModule extends NetworkModule {
    public static final String TAG = HomeServicesNetworkModule.class.getName();

    @Provides
    @Singleton
    public HomeServicesApi provideHomeServicesApi(@Named(value = "baseRetrofit") Retrofit retrofit) {
        return retrofit.create(HomeServicesApi.class);
    }
}
