/*
 * Dagger module that turns the Retrofit named "baseRetrofit" into a CabsApi via Retrofit.create;
 * it holds no state, so the component builder can create a default one.
 */
package com.valvaro.cabs.service;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class CabsNetworkModule {
    public static final String MODULE_NAME = CabsNetworkModule.class.getName();

    @Provides
    @RuntimeMarker
    public CabsApi provideCabsApi(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(CabsApi.class);
    }
}
