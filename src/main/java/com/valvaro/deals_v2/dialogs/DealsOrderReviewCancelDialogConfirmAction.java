/*
 * Forwards each click item to onProceedClicked, which emits 1 on the result subject and dismisses
 * the dialog; subscribeClicks attaches it to the proceed button.
 */
package com.valvaro.deals_v2.dialogs;

final class DealsOrderReviewCancelDialogConfirmAction implements rx.functions.Action1 {
  private final DealsOrderReviewCancelDialog dialog;

  private DealsOrderReviewCancelDialogConfirmAction(DealsOrderReviewCancelDialog dialog) {
    this.dialog = dialog;
  }

  public static rx.functions.Action1 create(DealsOrderReviewCancelDialog dialog) {
    return new DealsOrderReviewCancelDialogConfirmAction(dialog);
  }


  @Override
  public void call(Object o) {
    DealsOrderReviewCancelDialog.onProceedClicked(dialog, (Void) o);
  }
}
