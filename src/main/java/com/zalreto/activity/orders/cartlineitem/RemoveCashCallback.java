package com.zalreto.activity.orders.cartlineitem;

/**
 * Completion action for the remove wallet cash request that hides the activity's loader.
 */
final class RemoveCashCallback implements i.d.b_2 {
  private final CartLineItemPaymentFailedActivity activity;

  private RemoveCashCallback(CartLineItemPaymentFailedActivity activity) {
    this.activity = activity;
  }

  public static i.d.b_2 create(CartLineItemPaymentFailedActivity activity) {
    return new RemoveCashCallback(activity);
  }

  @Override
  public void a() {
    activity.hideLoader();
  }
}
