/*
 * Supplies a SubscriptionStateRouter that the module builds from the activity. get first pulls the
 * activity from activityProvider, then passes it to provideNavigator, which wraps it in a new
 * router.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.landing.SubscriptionStateRouter;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import javax.inject.Provider;

public final class ProvideNavigatorFactory
  implements Factory
{
  private final SubscriptionCenterModule module;
  /**
   * Resolved on each get call rather than at construction, so the activity is fetched only when a
   * router is requested and never cached by this factory.
   */
  private final Provider<SubscriptionCenterActivity> activityProvider;

  public ProvideNavigatorFactory(SubscriptionCenterModule module, Provider<SubscriptionCenterActivity> activityProvider)
  {
    assert (module != null);
    this.module = module;
    assert (activityProvider != null);
    this.activityProvider = activityProvider;
  }

  public SubscriptionStateRouter get()
  {
    SubscriptionStateRouter provided = module.provideNavigator(activityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SubscriptionStateRouter> create(SubscriptionCenterModule module, Provider<SubscriptionCenterActivity> activityProvider)
  {
    return new ProvideNavigatorFactory(module, activityProvider);
  }
}
