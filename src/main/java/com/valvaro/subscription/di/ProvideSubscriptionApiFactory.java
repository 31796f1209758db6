package com.valvaro.subscription.di;

import a.a.d_2;
import com.valvaro.subscription.initiate.SubscriptionApi;
import h.m;
import javax.a.c_2;

/**
 * Resolves the retrofit argument on each get and passes it to the module to build the API.
 */
public final class ProvideSubscriptionApiFactory
  implements d_2
{
  private final SubscriptionApiModule module;
  private final c_2<m> retrofitProvider;

  @Override
  public Object b()
  {
    return get();
  }

  public ProvideSubscriptionApiFactory(SubscriptionApiModule module, c_2<m> retrofitProvider)
  {
    // Runs only with assertions enabled; a null module or provider otherwise fails on the first
    // get.
    assert (module != null);
    this.module = module;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
  }

  public SubscriptionApi get()
  {
    SubscriptionApi provided = module.provideSubscriptionApi(retrofitProvider.b());
    // Throws if the module returns null, because this binding does not allow null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static d_2<SubscriptionApi> create(SubscriptionApiModule module, c_2<m> retrofitProvider)
  {
    return new ProvideSubscriptionApiFactory(module, retrofitProvider);
  }
}
