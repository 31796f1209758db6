/*
 * Supplies a LandingPresenter by resolving its two inputs from providers and handing them to the
 * module's providePresenter. That method constructs a new presenter from the API and the scheduler
 * provider on every call.
 */
package com.valvaro.subscription.di;

import dagger.internal.Factory;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.landing.api.LandingPresenter;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class ProvidePresenterFactory
  implements Factory
{
  private final SubscriptionCenterModule module;
  private final Provider<SubscriptionCenterApi> apiProvider;
  /**
   * Source of the SchedulerProvider passed as the presenter's second constructor argument.
   */
  private final Provider<SchedulerProvider> chatHelperProvider;

  public ProvidePresenterFactory(SubscriptionCenterModule module, Provider<SubscriptionCenterApi> apiProvider, Provider<SchedulerProvider> chatHelperProvider)
  {
    assert (module != null);
    this.module = module;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
    assert (chatHelperProvider != null);
    this.chatHelperProvider = chatHelperProvider;
  }

  public LandingPresenter get()
  {
    // Java evaluates arguments left to right, so the API provider is queried before the scheduler
    // provider. Both are resolved on each get, and a null presenter from the module fails here
    // with a NullPointerException.
    LandingPresenter provided = module.providePresenter(apiProvider.get(), chatHelperProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LandingPresenter> create(SubscriptionCenterModule module, Provider<SubscriptionCenterApi> apiProvider, Provider<SchedulerProvider> chatHelperProvider)
  {
    return new ProvidePresenterFactory(module, apiProvider, chatHelperProvider);
  }
}
