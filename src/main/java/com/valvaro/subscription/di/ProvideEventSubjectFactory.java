/*
 * Supplies the EventKey typed to EventMessage by delegating to the bound module's
 * provideEventSubject on every get.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;

public final class ProvideEventSubjectFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideEventSubjectFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  /**
   * Each call runs EventKey.newBuilder(...).build() afresh in the module. A null result is
   * rejected with a NullPointerException, so no consumer receives a missing key.
   */
  public EventKey<EventMessage> get()
  {
    EventKey<EventMessage> provided = module.provideEventSubject();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventKey<EventMessage>> create(SubscriptionCenterModule module)
  {
    return new ProvideEventSubjectFactory(module);
  }
}
