/*
 * Supplies a SubscriptionCenterApi by resolving Retrofit from its provider and handing it to
 * SubscriptionCenterModule. The module's provideSubscriptionCenterApi calls retrofit.create to
 * produce a generated implementation of the interface.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ProvideSubscriptionCenterApiFactory
  implements Factory
{
  private final SubscriptionCenterModule module;
  /**
   * Read only inside get, so Retrofit need not exist when this factory is built. Each get calls
   * create again and returns a new API object.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ProvideSubscriptionCenterApiFactory(SubscriptionCenterModule module, Provider<Retrofit> retrofitProvider)
  {
    assert (module != null);
    this.module = module;
    assert (retrofitProvider != null);
    this.retrofitProvider = retrofitProvider;
  }

  public SubscriptionCenterApi get()
  {
    SubscriptionCenterApi provided = module.provideSubscriptionCenterApi(retrofitProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubscriptionCenterApi> create(SubscriptionCenterModule module, Provider<Retrofit> retrofitProvider)
  {
    return new ProvideSubscriptionCenterApiFactory(module, retrofitProvider);
  }
}
