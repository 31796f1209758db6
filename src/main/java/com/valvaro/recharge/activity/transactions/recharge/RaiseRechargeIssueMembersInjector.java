/*
 * Dagger members injector for RaiseRechargeIssueActivity; after running the AppBaseActivity
 * injector on the instance, it sets networkService from the CheckoutApi provider.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.CheckoutApi;

public final class RaiseRechargeIssueMembersInjector implements dagger.MembersInjector<RaiseRechargeIssueActivity> {
  private final dagger.MembersInjector<AppBaseActivity> baseInjector;
  private final javax.inject.Provider<CheckoutApi> checkoutApiProvider;

  public RaiseRechargeIssueMembersInjector(
      dagger.MembersInjector<AppBaseActivity> baseInjector,
      javax.inject.Provider<CheckoutApi> checkoutApiProvider) {  
    // The asserts act only when Java assertions are enabled; otherwise a null provider surfaces as
    // a NullPointerException during injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
  }

  @Override
  public void injectMembers(RaiseRechargeIssueActivity instance) {  
    // A null instance fails here, before the base injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are injected before networkService.
    baseInjector.injectMembers(instance);
    // get is called on each injection, so whether activities share one CheckoutApi depends on the
    // provider's binding.
    instance.networkService = checkoutApiProvider.get();  
  }

  public static dagger.MembersInjector<RaiseRechargeIssueActivity> create(
      dagger.MembersInjector<AppBaseActivity> baseInjector,
      javax.inject.Provider<CheckoutApi> checkoutApiProvider) {  
    return new RaiseRechargeIssueMembersInjector(
        baseInjector, checkoutApiProvider);
  }
}
