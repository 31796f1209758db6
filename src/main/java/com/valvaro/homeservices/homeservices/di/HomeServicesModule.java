/*
 * Dagger module that makes HomeServicesApi by having the "baseRetrofit" Retrofit create a new
 * proxy on each call.
 */
package com.valvaro.homeservices.homeservices.di;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class HomeServicesModule {
    private static final String TAG = HomeServicesModule.class.getName();

    @Provides
    @RuntimeMarker
    public HomeServicesApi provideHomeServicesApi(@Named(value = "baseRetrofit") Retrofit retrofit) {
        return retrofit.create(HomeServicesApi.class);
    }


}
