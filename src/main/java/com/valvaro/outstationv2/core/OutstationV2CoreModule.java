/*
 * Supplies OutstationV2Api by letting the Retrofit named baseRetrofit create an implementation of
 * the interface.
 */
package com.valvaro.outstationv2.core;

import com.valvaro.outstationv2.api.OutstationV2Api;
import retrofit2.Retrofit;

@dagger.Module
public class OutstationV2CoreModule
{
    @dagger.Provides
    public OutstationV2Api provideApiService(@javax.inject.Named("baseRetrofit") Retrofit retrofit)
    {
        return retrofit.create(OutstationV2Api.class);
    }
}
