/*
 * Action that removeWalletCash attaches through doOnTerminate, so the activity's hideLoader runs
 * once the remove-cash request stream completes or errors.
 */
package com.zalreto.activity.orders.cartlineitem;

final class RemoveCashCallback implements rx.functions.Action0 {
  private final CartLineItemPaymentFailedActivity activity;

  private RemoveCashCallback(CartLineItemPaymentFailedActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(CartLineItemPaymentFailedActivity activity) {
    return new RemoveCashCallback(activity);
  }

  @Override
  public void call() {
    activity.hideLoader();
  }
}
