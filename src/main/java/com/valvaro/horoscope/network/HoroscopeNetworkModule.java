/*
 * Supplies HoroscopeApi by having the named base Retrofit generate an implementation of the
 * interface. The component obtains that Retrofit from its parent MainComponent.
 */
package com.valvaro.horoscope.network;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

@dagger.Module
public class HoroscopeNetworkModule {
    public static final String moduleName = HoroscopeNetworkModule.class.getName();

    @dagger.Provides
    @RuntimeMarker
    public HoroscopeApi provideHoroscopeApi(@javax.inject.Named("baseRetrofit") Retrofit baseRetrofit) {
        return baseRetrofit.create(HoroscopeApi.class);
    }
}
