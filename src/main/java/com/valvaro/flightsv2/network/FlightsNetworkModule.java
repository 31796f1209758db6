/*
 * Dagger module that supplies FlightsApi as an implementation generated by Retrofit from the
 * instance bound under the name baseRetrofit.
 */
package com.valvaro.flightsv2.network;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

@dagger.Module
public class FlightsNetworkModule {

    public static final String CLASS_NAME = FlightsNetworkModule.class.getName();

    @dagger.Provides
    @RuntimeMarker
    public FlightsApi provideFlightsApi(@javax.inject.Named("baseRetrofit") Retrofit http) {
        return http.create(FlightsApi.class);
    }

}
