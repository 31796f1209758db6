package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import i.d.c_2;

/**
 * Stateless singleton that logs cash-on-delivery errors through the fragment.
 */
final class ShowErrorAction implements c_2<Throwable> {

  private static final ShowErrorAction INSTANCE = new ShowErrorAction();

  private ShowErrorAction() {

  }

  public static c_2<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logCodError(throwable);
  }
}
