/*
 * Dagger module that turns the Retrofit qualified as baseRetrofit into a HotelBookingApi
 * implementation.
 */
package com.valvaro.hotels.dependencies;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Module;
import dagger.Provides;
import javax.inject.Named;
import retrofit2.Retrofit;

@Module
public class HotelsNetworkModule {

  public static final String TAG = HotelsNetworkModule.class.getName();

  @Provides
  @RuntimeMarker
  public HotelBookingApi provideBookingApi(@Named("baseRetrofit") Retrofit baseRetrofit) {
    // Retrofit.create builds a new proxy on each call, so caching is left to the scoped provider
    // that wraps this.
    return baseRetrofit.create(HotelBookingApi.class);
  }

}
