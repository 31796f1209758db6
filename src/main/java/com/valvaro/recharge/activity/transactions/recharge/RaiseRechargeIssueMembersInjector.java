package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.CheckoutApi;

public final class RaiseRechargeIssueMembersInjector implements a.d_2<RaiseRechargeIssueActivity> {
  private final a.d_2<AppBaseActivity> baseInjector;
  private final javax.a.c_2<CheckoutApi> checkoutApiProvider;

  public RaiseRechargeIssueMembersInjector(
      a.d_2<AppBaseActivity> baseInjector,
      javax.a.c_2<CheckoutApi> checkoutApiProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
  }

  @Override
  public void injectMembers(RaiseRechargeIssueActivity instance) {  
    // Rejects null before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields come first; then the checkout API is placed in the networkService
    // field.
    baseInjector.injectMembers(instance);
    instance.networkService = checkoutApiProvider.b();  
  }

  public static a.d_2<RaiseRechargeIssueActivity> create(
      a.d_2<AppBaseActivity> baseInjector,
      javax.a.c_2<CheckoutApi> checkoutApiProvider) {  
    return new RaiseRechargeIssueMembersInjector(
        baseInjector, checkoutApiProvider);
  }
}
