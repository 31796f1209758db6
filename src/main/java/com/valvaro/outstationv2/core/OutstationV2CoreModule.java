package com.valvaro.outstationv2.core;

import com.valvaro.outstationv2.api.OutstationV2Api;
import h.Retrofit;

@a.Module
public class OutstationV2CoreModule
{
    /**
     * Uses the base Retrofit, so it shares that instance's base URL and converters.
     */
    @a.Provides
    public OutstationV2Api provideApiService(@javax.a.Named("baseRetrofit") Retrofit retrofit)
    {
        return retrofit.create(OutstationV2Api.class);
    }
}
