/*
 * Fills a BullionLandingActivity's fields. The AppBaseActivity injector handles the inherited
 * members, then the buy landing presenter and click tracker are taken from providers held since
 * construction.
 */
package com.valvaro.bullion.activity;

import dagger.MembersInjector;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.presenter.BuyLandingPresenter;

import javax.inject.Provider;

public final class BullionLandingActivityInjector implements MembersInjector<BullionLandingActivity> {
  /**
   * Handles members declared on AppBaseActivity rather than on BaseMvpActivity, unlike the
   * delivery landing injector, so this activity takes a different base-class path.
   */
  private final MembersInjector<AppBaseActivity> membersInjector;

  private final Provider<BuyLandingPresenter> presenterProvider;

  private final Provider<ClickHandler> analyticsProvider;

  public BullionLandingActivityInjector(MembersInjector<AppBaseActivity> membersInjector, Provider<BuyLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BullionLandingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(instance);
    // Each injection calls get() again, so whether the activity receives a fresh or a shared
    // presenter depends on how the provider is bound.
    instance.presenter = presenterProvider.get();
    instance.tracker = analyticsProvider.get();
  }

  public static MembersInjector<BullionLandingActivity> create(MembersInjector<AppBaseActivity> membersInjector, Provider<BuyLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
      return new BullionLandingActivityInjector(membersInjector, presenterProvider, analyticsProvider);
  }
}
