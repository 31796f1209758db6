/*
 * Supplies a SubscriptionApi for the graph. It fetches a Retrofit instance from retrofitProvider
 * and passes it to SubscriptionApiModule, which asks Retrofit to generate an implementation of the
 * SubscriptionApi interface.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.initiate.SubscriptionApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ProvideSubscriptionApiFactory
  implements Factory
{
  private final SubscriptionApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ProvideSubscriptionApiFactory(SubscriptionApiModule module, Provider<Retrofit> retrofitProvider)
  {
    assert (module != null);
    this.module = module;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
  }

  public SubscriptionApi get()
  {
    // Retrofit is resolved and create is called on every get, so each call produces a newly
    // generated API object. A null result from the module fails fast here.
    SubscriptionApi provided = module.provideSubscriptionApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubscriptionApi> create(SubscriptionApiModule module, Provider<Retrofit> retrofitProvider)
  {
    return new ProvideSubscriptionApiFactory(module, retrofitProvider);
  }
}
