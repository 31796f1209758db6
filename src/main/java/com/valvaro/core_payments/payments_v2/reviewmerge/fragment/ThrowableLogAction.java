/*
 * Stateless Rx error action, shared as one instance, that passes each Throwable to the fragment's
 * static logCouponError helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ThrowableLogAction implements Action1<Throwable> {

  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  private ThrowableLogAction() {

  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logCouponError(throwable);
  }
}
