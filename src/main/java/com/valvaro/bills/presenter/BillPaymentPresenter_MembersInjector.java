/*
 * Dagger members injector for BillPaymentPresenter. It runs the LcePresenter superclass injector
 * first, then assigns api from its provider. injectMembers delegates to injectPresenter, and
 * create is the static factory.
 */
package com.valvaro.bills.presenter;

import com.valvaro.bills.api.BillPaymentService;
import com.valvaro.bills.data.CategoryBiller;
import com.valvaro.bills.view.CategoryBillerView;

import in.garmefen.mvp.lce.LcePresenter;

public final class BillPaymentPresenter_MembersInjector implements dagger.MembersInjector<BillPaymentPresenter> {
  private final dagger.MembersInjector<LcePresenter<CategoryBillerView, CategoryBiller>> baseInjector;
  private final javax.inject.Provider<BillPaymentService> apiProvider;

  @Override public void injectMembers(BillPaymentPresenter instance) {
    injectPresenter(instance);
  }

  public BillPaymentPresenter_MembersInjector(
      dagger.MembersInjector<LcePresenter<CategoryBillerView, CategoryBiller>> baseInjector,
      javax.inject.Provider<BillPaymentService> apiProvider) {
    // Checked only when assertions are enabled at runtime.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public void injectPresenter(BillPaymentPresenter instance) {
    // A null presenter fails with this NullPointerException before any injection takes place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // A fresh provider lookup happens on each injection; whether the instance is shared depends on
    // the binding.
    instance.api = apiProvider.get();
  }

  public static dagger.MembersInjector<BillPaymentPresenter> create(
      dagger.MembersInjector<LcePresenter<CategoryBillerView, CategoryBiller>> baseInjector,
      javax.inject.Provider<BillPaymentService> apiProvider) {
    return new BillPaymentPresenter_MembersInjector(baseInjector, apiProvider);
  }
}
