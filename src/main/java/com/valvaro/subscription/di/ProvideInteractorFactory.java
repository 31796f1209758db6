/*
 * Supplies a LandingViewState through the bound module's provideInteractor. The module constructs
 * a new LandingViewState on every call, so get never hands out a shared state object, and a null
 * return becomes a NullPointerException.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.landing.repository.LandingViewState;

public final class ProvideInteractorFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideInteractorFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public LandingViewState get()
  {
    LandingViewState provided = module.provideInteractor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LandingViewState> create(SubscriptionCenterModule module)
  {
    return new ProvideInteractorFactory(module);
  }
}
