/*
 * Rx action that dismisses the captured tally dialog on any emission. It uses
 * dismissAllowingStateLoss, so dismissing does not throw when the host's state has already been
 * saved.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.fragment;

import rx.functions.Action1;

final class DismissTallyAction implements Action1<Object> {


  private final FinalPayableAmountTallyDialog dialog;

  private DismissTallyAction(FinalPayableAmountTallyDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1<Object> create(FinalPayableAmountTallyDialog dialog) {
    return new DismissTallyAction(dialog);
  }

  @Override public void call(Object o) {
    dialog.dismissAllowingStateLoss();
  }
}
