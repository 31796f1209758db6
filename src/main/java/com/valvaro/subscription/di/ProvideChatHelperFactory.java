/*
 * Supplies a SchedulerProvider by calling provideChatHelper on the bound module each time get
 * runs. That module method builds a new IoSchedulers, so every get returns a fresh instance, and a
 * null result becomes a NullPointerException.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class ProvideChatHelperFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideChatHelperFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public SchedulerProvider get()
  {
    SchedulerProvider provided = module.provideChatHelper();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SchedulerProvider> create(SubscriptionCenterModule module)
  {
    return new ProvideChatHelperFactory(module);
  }
}
