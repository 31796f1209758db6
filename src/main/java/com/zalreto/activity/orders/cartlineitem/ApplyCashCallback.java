/*
 * Action that applyWalletCash attaches through doOnTerminate, so the activity's hideLoader runs
 * once the apply-cash request stream completes or errors.
 */
package com.zalreto.activity.orders.cartlineitem;

final class ApplyCashCallback implements rx.functions.Action0 {
  private final CartLineItemPaymentFailedActivity activity;

  private ApplyCashCallback(CartLineItemPaymentFailedActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action0 create(CartLineItemPaymentFailedActivity activity) {
    return new ApplyCashCallback(activity);
  }

  @Override
  public void call() {
    activity.hideLoader();
  }
}
