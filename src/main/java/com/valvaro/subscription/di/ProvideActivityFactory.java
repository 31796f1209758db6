/*
 * Supplies the SubscriptionCenterActivity held by a SubscriptionCenterModule to the dependency
 * graph. The constructor, or create, binds the module once. Each get call asks the module again
 * and throws an exception on a null result instead of passing it on.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;

public final class ProvideActivityFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideActivityFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public SubscriptionCenterActivity get()
  {
    SubscriptionCenterActivity provided = module.provideActivity();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubscriptionCenterActivity> create(SubscriptionCenterModule module)
  {
    return new ProvideActivityFactory(module);
  }
}
