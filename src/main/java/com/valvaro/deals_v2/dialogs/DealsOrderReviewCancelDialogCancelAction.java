/*
 * Forwards each item from an Rx click stream to DealsOrderReviewCancelDialog.onCancelClicked,
 * which emits 0 on the dialog's result subject and dismisses it.
 */
package com.valvaro.deals_v2.dialogs;

final class DealsOrderReviewCancelDialogCancelAction implements rx.functions.Action1 {
  private final DealsOrderReviewCancelDialog dialog;

  private DealsOrderReviewCancelDialogCancelAction(DealsOrderReviewCancelDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealsOrderReviewCancelDialog dialog) {
    return new DealsOrderReviewCancelDialogCancelAction(dialog);
  }


  @Override
  public void call(Object o) {
    // Only null passes the Void cast.
    DealsOrderReviewCancelDialog.onCancelClicked(dialog, (Void) o);
  }
}
