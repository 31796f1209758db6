/*
 * Dagger members injector for the review activity. It first runs the injector for the generic MVP
 * base class, then fills the activity's presenter and viewState fields from their providers.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.activity;

import com.zalreto.activity.base.BaseMvpActivity;
import com.valvaro.core_payments.payments_v2.reviewmerge.data.MergedOrderPaymentData;
import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.MergedOrderPresenter;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderView;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderViewState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergedOrderReviewActivityInjector implements MembersInjector<MergedOrderReviewBaseActivity> {
   private final MembersInjector<BaseMvpActivity<MergedOrderView,MergedOrderPresenter,MergedOrderPaymentData>>
      viewPresenterInjector;
  private final Provider<MergedOrderPresenter> presenterProvider;
  private final Provider<MergedOrderViewState> viewStateProvider;

  public MergedOrderReviewActivityInjector(
      MembersInjector<BaseMvpActivity<MergedOrderView, MergedOrderPresenter, MergedOrderPaymentData>> viewPresenterInjector, 
      Provider<MergedOrderPresenter> presenterProvider, 
      Provider<MergedOrderViewState> viewStateProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and fails later, on first use.
    assert viewPresenterInjector != null;
    this.viewPresenterInjector = viewPresenterInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public void injectMembers(MergedOrderReviewBaseActivity instance) {
    // A null activity fails at once with a descriptive NullPointerException instead of failing
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    viewPresenterInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so injecting the same activity twice may
    // replace presenter and viewState with new objects, depending on the providers' scope.
    instance.presenter = presenterProvider.get();
    instance.viewState = viewStateProvider.get();
  }

  public static MembersInjector<MergedOrderReviewBaseActivity> create(
      MembersInjector<BaseMvpActivity<MergedOrderView, MergedOrderPresenter, MergedOrderPaymentData>> viewPresenterInjector, 
      Provider<MergedOrderPresenter> presenterProvider, 
      Provider<MergedOrderViewState> viewStateProvider) {
    return new MergedOrderReviewActivityInjector(viewPresenterInjector, presenterProvider, viewStateProvider);
  }
}
