/*
 * Supplies a PlanHighlightAnimator through the bound module's provideStates, which creates a new
 * animator per call, so each get gives its own instance. The null check turns a missing result
 * into a NullPointerException with a fixed message.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.states.common.PlanHighlightAnimator;

public final class ProvideStatesFactory
  implements Factory
{
  private final SubscriptionCenterModule module;

  public ProvideStatesFactory(SubscriptionCenterModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public PlanHighlightAnimator get()
  {
    PlanHighlightAnimator provided = module.provideStates();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PlanHighlightAnimator> create(SubscriptionCenterModule module)
  {
    return new ProvideStatesFactory(module);
  }
}
