/*
 * Declares the Dagger binding for SubscriptionApi, which Retrofit builds from the instance
 * qualified as baseRetrofit.
 */
package com.valvaro.subscription.di;

import dagger.Module;
import dagger.Provides;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.subscription.initiate.SubscriptionApi;
import retrofit2.Retrofit;
import javax.inject.Named;

@Module
public class SubscriptionApiModule
{

  /**
   * Holds the fully qualified name of this class, taken from the class object.
   */
  public static final String TAG = SubscriptionApiModule.class.getName();

  @Provides
  @RuntimeMarker
  public SubscriptionApi provideSubscriptionApi(@Named("baseRetrofit") Retrofit retrofit)
  {
    return retrofit.create(SubscriptionApi.class);
  }
}
