/*
 * Stateless Rx error action, shared as one instance, that hands each Throwable to the fragment's
 * static logNetBankingError helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1<Throwable> {

  private static final ErrorHandlerAction INSTANCE = new ErrorHandlerAction();

  private ErrorHandlerAction() {

  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logNetBankingError(throwable);
  }
}
