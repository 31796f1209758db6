package com.valvaro.subscription.di;

import a.a.d_2;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.landing.api.LandingPresenter;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.a.c_2;

/**
 * Builds a new presenter on each get, resolving both dependencies from their providers at that
 * moment.
 */
public final class ProvidePresenterFactory
  implements d_2
{
  private final SubscriptionCenterModule module;
  private final c_2<SubscriptionCenterApi> apiProvider;
  private final c_2<SchedulerProvider> chatHelperProvider;

  @Override
  public Object b()
  {
    return get();
  }

  public ProvidePresenterFactory(SubscriptionCenterModule module, c_2<SubscriptionCenterApi> apiProvider, c_2<SchedulerProvider> chatHelperProvider)
  {
    // These checks run only with assertions enabled; a null provider otherwise fails when get
    // first calls it.
    assert (module != null);
    this.module = module;
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
    assert (chatHelperProvider != null);
    this.chatHelperProvider = chatHelperProvider;
  }

  public LandingPresenter get()
  {
    // Both providers are queried on every call, so any instance reuse comes from how those
    // providers are scoped, not from this factory.
    LandingPresenter provided = module.providePresenter(apiProvider.b(), chatHelperProvider.b());
    // A null presenter is rejected here so the failure is reported at injection, not at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static d_2<LandingPresenter> create(SubscriptionCenterModule module, c_2<SubscriptionCenterApi> apiProvider, c_2<SchedulerProvider> chatHelperProvider)
  {
    return new ProvidePresenterFactory(module, apiProvider, chatHelperProvider);
  }
}
