package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import i.d.c_2;

/**
 * Stateless singleton that logs net banking errors through the fragment.
 */
final class ErrorHandlerAction implements c_2<Throwable> {

  private static final ErrorHandlerAction INSTANCE = new ErrorHandlerAction();

  private ErrorHandlerAction() {

  }

  public static c_2<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logNetBankingError(throwable);
  }
}
