package com.valvaro.subscription.di;

import a.a.d_2;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import h.m;
import javax.a.c_2;

/**
 * Creates the API object through the module, using the value the retrofit provider returns at call
 * time.
 */
public final class ProvideSubscriptionCenterApiFactory
  implements d_2
{
  private final SubscriptionCenterModule module;
  private final c_2<m> retrofitProvider;

  @Override
  public Object b()
  {
    return get();
  }

  public ProvideSubscriptionCenterApiFactory(SubscriptionCenterModule module, c_2<m> retrofitProvider)
  {
    // These checks only run with assertions enabled; a null provider otherwise fails when get is
    // called.
    assert (module != null);
    this.module = module;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
  }

  public SubscriptionCenterApi get()
  {
    // A new API object is created on every get, since neither this factory nor the module caches
    // it.
    SubscriptionCenterApi provided = module.provideSubscriptionCenterApi(retrofitProvider.b());
    // Throws if creation returns null, because this binding does not allow null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static d_2<SubscriptionCenterApi> create(SubscriptionCenterModule module, c_2<m> retrofitProvider)
  {
    return new ProvideSubscriptionCenterApiFactory(module, retrofitProvider);
  }
}
