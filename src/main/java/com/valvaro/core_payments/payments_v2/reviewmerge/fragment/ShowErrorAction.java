/*
 * Stateless Rx error action, shared as one instance, that hands each Throwable to the fragment's
 * static logCodError helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class ShowErrorAction implements Action1<Throwable> {

  private static final ShowErrorAction INSTANCE = new ShowErrorAction();

  private ShowErrorAction() {

  }

  public static Action1<Throwable> getInstance() {
    return INSTANCE;
  }

  @Override public void call(Throwable throwable) {
    PaymentListingFragment.logCodError(throwable);
  }
}
