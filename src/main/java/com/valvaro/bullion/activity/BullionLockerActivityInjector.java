/*
 * Injects the locker activity's dependencies. The members it inherits from BaseMvpActivity, typed
 * with the locker view, presenter and model, are filled first. Then the locker presenter and the
 * click tracker are assigned from their providers.
 */
package com.valvaro.bullion.activity;

import dagger.MembersInjector;

import com.zalreto.activity.base.BaseMvpActivity;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.presenter.LockerPresenter;
import com.valvaro.bullion.view.LockerView;

import javax.inject.Provider;

public final class BullionLockerActivityInjector implements MembersInjector<BullionLockerActivity> {
  /**
   * Wrapped injector for the inherited BaseMvpActivity members. Its type arguments must match the
   * ones BullionLockerActivity extends.
   */
  private final MembersInjector<BaseMvpActivity<LockerView, LockerPresenter, BullionLockerModel>> membersInjector;

  private final Provider<LockerPresenter> presenterProvider;

  private final Provider<ClickHandler> analyticsProvider;

  public BullionLockerActivityInjector(MembersInjector<BaseMvpActivity<LockerView, LockerPresenter, BullionLockerModel>> membersInjector, Provider<LockerPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
    // These asserts only fire with assertions enabled. Without them a null provider is accepted
    // here and breaks at the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BullionLockerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the activity's own presenter and tracker fields.
    membersInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.tracker = analyticsProvider.get();
  }

  public static MembersInjector<BullionLockerActivity> create(MembersInjector<BaseMvpActivity<LockerView, LockerPresenter, BullionLockerModel>> membersInjector, Provider<LockerPresenter> presenterProvider, Provider<ClickHandler> analyticsProvider) {  
      return new BullionLockerActivityInjector(membersInjector, presenterProvider, analyticsProvider);
  }
}
