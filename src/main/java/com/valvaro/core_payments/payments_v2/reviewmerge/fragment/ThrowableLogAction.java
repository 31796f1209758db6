package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import i.d.c_2;

/**
 * Stateless singleton that logs coupon errors through the fragment.
 */
final class ThrowableLogAction implements c_2<Throwable> {

  private static final ThrowableLogAction INSTANCE = new ThrowableLogAction();

  private ThrowableLogAction() {

  }

  public static c_2<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logCouponError(throwable);
  }
}
