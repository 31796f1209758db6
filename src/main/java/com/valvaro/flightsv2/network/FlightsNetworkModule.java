package com.valvaro.flightsv2.network;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

@a.e_2
public class FlightsNetworkModule {

    public static final String CLASS_NAME = FlightsNetworkModule.class.getName();

    /**
     * Takes the Retrofit instance qualified as baseRetrofit, matching
     * MainComponent.baseRetrofit().
     */
    @a.f_2
    @RuntimeMarker
    public FlightsApi provideFlightsApi(@javax.a.b_2(a = "baseRetrofit") m http) {
        return http.a(FlightsApi.class);
    }

}
