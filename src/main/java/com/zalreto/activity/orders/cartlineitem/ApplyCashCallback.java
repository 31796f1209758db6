package com.zalreto.activity.orders.cartlineitem;

/**
 * Completion action for the apply wallet cash request that hides the activity's loader.
 */
final class ApplyCashCallback implements i.d.b_2 {
  private final CartLineItemPaymentFailedActivity activity;

  private ApplyCashCallback(CartLineItemPaymentFailedActivity activity) {
    this.activity = activity;
  }

  public static i.d.b_2 create(CartLineItemPaymentFailedActivity activity) {
    return new ApplyCashCallback(activity);
  }

  @Override
  public void a() {
    activity.hideLoader();
  }
}
