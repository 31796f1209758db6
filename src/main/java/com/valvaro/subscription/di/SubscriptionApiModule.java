package com.valvaro.subscription.di;

import a.e_2;
import a.f_2;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.subscription.initiate.SubscriptionApi;
import h.m;
import javax.a.b_2;

/**
 * Supplies only the SubscriptionApi binding, built from the "baseRetrofit"-qualified argument.
 */
@e_2
public class SubscriptionApiModule
{

  public static final String TAG = SubscriptionApiModule.class.getName();

  @f_2
  @RuntimeMarker
  public SubscriptionApi provideSubscriptionApi(@b_2(a = "baseRetrofit") m retrofit)
  {
    // Creates a new API object on every call; nothing is cached in this module.
    return retrofit.a(SubscriptionApi.class);
  }
}
