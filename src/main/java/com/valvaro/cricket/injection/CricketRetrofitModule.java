package com.valvaro.cricket.injection;

import a.Module;
import a.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.Retrofit;
import javax.a.Named;

@Module public class CricketRetrofitModule {

    public static final String MODULE_NAME = CricketRetrofitModule.class.getName();

    /**
     * Builds the API from the Retrofit named "baseRetrofit", so the graph must expose that
     * binding.
     */
    @RuntimeMarker @Provides public CricketApi provideCricketApi(@Named("baseRetrofit") final Retrofit retrofit) {
        return retrofit.create(CricketApi.class);
    }
}
