/*
 * Supplies an EventSender from the bound module's provideRouter, which returns a new
 * SubscriptionAnalyticsTracker on each call, so every get yields a separate sender. A null result
 * raises NullPointerException instead of being injected.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.zalreto.utilities.tracking2.EventSender;

public final class ProvideRouterFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideRouterFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public EventSender get()
  {
    EventSender provided = module.provideRouter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventSender> create(SubscriptionCenterModule module)
  {
    return new ProvideRouterFactory(module);
  }
}
