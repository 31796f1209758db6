/*
 * Supplies an RxEventBus from the bound module's provideEventBus, which builds a new bus on the
 * computation scheduler per call, so two get calls give two separate buses. A null result throws
 * NullPointerException.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

public final class ProvideEventBusFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideEventBusFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public RxEventBus get()
  {
    RxEventBus provided = module.provideEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RxEventBus> create(SubscriptionCenterModule module)
  {
    return new ProvideEventBusFactory(module);
  }
}
