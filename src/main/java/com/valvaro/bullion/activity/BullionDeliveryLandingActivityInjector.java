/*
 * Injects the delivery landing activity's dependencies. A wrapped injector first fills the members
 * the activity inherits from BaseMvpActivity. The presenter and click tracker are then pulled from
 * their providers and written into the activity's fields. The providers are captured once at
 * construction and asked again on each injection.
 */
package com.valvaro.bullion.activity;

import dagger.MembersInjector;

import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.presenter.DeliveryLandingPresenter;
import com.valvaro.bullion.view.DeliveryLandingView;

import javax.inject.Provider;

public final class BullionDeliveryLandingActivityInjector implements MembersInjector<BullionDeliveryLandingActivity> {
  private final MembersInjector<BaseMvpActivity<DeliveryLandingView, DeliveryLandingPresenter, BullionDeliveryLandingModel>> membersInjector;

  private final Provider<DeliveryLandingPresenter> presenterProvider;

  private final Provider<ClickHandler> analyticsProvider;

  public BullionDeliveryLandingActivityInjector(MembersInjector<BaseMvpActivity<DeliveryLandingView, DeliveryLandingPresenter, BullionDeliveryLandingModel>> membersInjector, Provider<DeliveryLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
    // These assert checks run only when Java assertions are enabled. Otherwise a null argument is
    // stored as is and only fails at the first injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BullionDeliveryLandingActivity instance) {  
    // A null activity is rejected up front, before the base injector or any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go in first, so the two fields set below are written after everything
    // BaseMvpActivity needs.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.tracker = analyticsProvider.get();
  }

  public static MembersInjector<BullionDeliveryLandingActivity> create(MembersInjector<BaseMvpActivity<DeliveryLandingView, DeliveryLandingPresenter, BullionDeliveryLandingModel>> membersInjector, Provider<DeliveryLandingPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
      return new BullionDeliveryLandingActivityInjector(membersInjector, presenterProvider, analyticsProvider);
  }
}
