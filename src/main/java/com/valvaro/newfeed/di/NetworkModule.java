/*
 * Supplies FeedApi to the injection graph by having the Retrofit bound under the name
 * "baseRetrofit" implement the interface; the @Named qualifier selects which Retrofit binding is
 * used.
 */
package com.valvaro.newfeed.di;

import dagger.Module;
import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

import javax.inject.Named;

@Module
public class NetworkModule {

  public static final String TAG = NetworkModule.class.getName();

  @RuntimeMarker
  @Provides
  public FeedApi provideFeedApi(@Named("baseRetrofit") Retrofit baseRetrofit) {
    return baseRetrofit.create(FeedApi.class);
  }
}
