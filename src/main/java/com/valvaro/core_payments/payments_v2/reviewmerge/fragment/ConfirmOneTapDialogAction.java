/*
 * Rx action that, on each Void emission, passes the one-tap confirmation dialog captured at
 * creation and the emitted value to the fragment's static confirmOneTapPayment helper.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import com.valvaro.core_payments.activity.dialog.OneTapConfirmPaymentDialog;

import rx.functions.Action1;

final class ConfirmOneTapDialogAction implements Action1<Void> {

  /**
   * The same dialog is used for every emission.
   */
  private final OneTapConfirmPaymentDialog dialog;

  private ConfirmOneTapDialogAction(OneTapConfirmPaymentDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1<Void> create(OneTapConfirmPaymentDialog dialog) {
    return new ConfirmOneTapDialogAction(dialog);
  }

  @Override public void call(Void aVoid) {
    PaymentListingFragment.confirmOneTapPayment(dialog, aVoid);
  }
}
