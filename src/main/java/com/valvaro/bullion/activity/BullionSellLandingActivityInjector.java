/*
 * Injects the sell landing activity's dependencies. The members it inherits from BaseMvpActivity,
 * typed with the sell landing view, presenter and model, are filled first. Then the sell presenter
 * and the click tracker are assigned from providers stored at construction.
 */
package com.valvaro.bullion.activity;

import dagger.MembersInjector;

import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.model.BullionSellLandingModel;
import com.valvaro.bullion.presenter.SellLandingPresenter;
import com.valvaro.bullion.view.SellLandingView;

import javax.inject.Provider;

public final class BullionSellLandingActivityInjector implements MembersInjector<BullionSellLandingActivity> {
  private final MembersInjector<BaseMvpActivity<SellLandingView, SellLandingPresenter, BullionSellLandingModel>> membersInjector;

  private final Provider<SellLandingPresenter> presenterProvider;

  private final Provider<ClickHandler> analyticsProvider;

  public BullionSellLandingActivityInjector(MembersInjector<BaseMvpActivity<SellLandingView, SellLandingPresenter, BullionSellLandingModel>> membersInjector, Provider<SellLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BullionSellLandingActivity instance) {  
    // Null input is rejected before any injection work starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this class's own two fields.
    membersInjector.injectMembers(instance);
    // This activity names its fields sellPresenter and analyticsTracker, so these assignments
    // differ from the sibling injectors' presenter and tracker.
    instance.sellPresenter = presenterProvider.get();
    instance.analyticsTracker = analyticsProvider.get();
  }

  public static MembersInjector<BullionSellLandingActivity> create(MembersInjector<BaseMvpActivity<SellLandingView, SellLandingPresenter, BullionSellLandingModel>> membersInjector, Provider<SellLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
      return new BullionSellLandingActivityInjector(membersInjector, presenterProvider, analyticsProvider);
  }
}
