/*
 * Dagger members injector for BillPaymentLandingPresenter. It runs the injector for the
 * LcePresenter superclass first, then sets the api field from its provider. injectMembers and
 * injectPresenter do the same work, and create is the static factory.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.view.BillPaymentLandingView;
import com.valvaro.bills.model.LandingItem;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.List;

public final class BillPaymentLandingPresenter_MembersInjector
    implements dagger.MembersInjector<BillPaymentLandingPresenter> {
  private final dagger.MembersInjector<LcePresenter<BillPaymentLandingView, List<LandingItem>>> baseInjector;
  private final javax.inject.Provider<BillPaymentService> apiProvider;

  @Override public void injectMembers(BillPaymentLandingPresenter instance) {
    injectPresenter(instance);
  }

  public BillPaymentLandingPresenter_MembersInjector(
      dagger.MembersInjector<LcePresenter<BillPaymentLandingView, List<LandingItem>>> baseInjector,
      javax.inject.Provider<BillPaymentService> apiProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public void injectPresenter(BillPaymentLandingPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled before the subclass field, matching the class hierarchy.
    baseInjector.injectMembers(instance);
    // Provider.get is called on every injection, so whether presenters share a service depends on
    // how the provider is bound.
    instance.api = apiProvider.get();
  }

  public static dagger.MembersInjector<BillPaymentLandingPresenter> create(
      dagger.MembersInjector<LcePresenter<BillPaymentLandingView, List<LandingItem>>> baseInjector,
      javax.inject.Provider<BillPaymentService> apiProvider) {
    return new BillPaymentLandingPresenter_MembersInjector(baseInjector, apiProvider);
  }
}
