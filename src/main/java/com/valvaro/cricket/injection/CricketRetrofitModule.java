/*
 * Dagger module whose provider turns the Retrofit named "baseRetrofit" into a CricketApi through
 * retrofit.create; MODULE_NAME holds this class's fully qualified name.
 */
package com.valvaro.cricket.injection;

import dagger.Module;
import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;
import javax.inject.Named;

@Module public class CricketRetrofitModule {

    public static final String MODULE_NAME = CricketRetrofitModule.class.getName();

    @RuntimeMarker @Provides public CricketApi provideCricketApi(@Named("baseRetrofit") final Retrofit retrofit) {
        return retrofit.create(CricketApi.class);
    }
}
