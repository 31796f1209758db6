package com.valvaro.horoscope.network;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

@a.e_2
public class HoroscopeNetworkModule {
    public static final String moduleName = HoroscopeNetworkModule.class.getName();

    @a.f_2
    @RuntimeMarker
    public HoroscopeApi provideHoroscopeApi(@javax.a.b_2(a = "baseRetrofit") m baseRetrofit) {
        // Creates the API from the given retrofit instance on every call, with no caching inside
        // this method.
        return baseRetrofit.a(HoroscopeApi.class);
    }
}
