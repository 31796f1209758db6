/*
 * Supplies FoodApiService to Dagger by asking the Retrofit qualified as "baseRetrofit" to generate
 * an implementation of the interface on each call.
 */
package com.valvaro.food.network;

import dagger.Module;
import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

@Module
public class FoodNetworkModule {

  public static final String className = FoodNetworkModule.class.getName();

  @Provides
  @RuntimeMarker
  public FoodApiService provideFoodApi(@javax.inject.Named("baseRetrofit") Retrofit retrofit) {
    return retrofit.create(FoodApiService.class);
  }
}
