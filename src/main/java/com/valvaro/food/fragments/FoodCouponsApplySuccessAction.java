/*
 * Binds a coupon fragment, coupon code and applied flag, and hands them with each OrderDataBean
 * emitted by an RxJava stream to the fragment's static onCouponApplied handler.
 */
package com.valvaro.food.fragments;

import com.zalreto.data.payment.OrderDataBean;

final class FoodCouponsApplySuccessAction implements rx.functions.Action1 {

  private final FoodCouponsApplyFragment fragment;
  private final String couponCode;
  private final boolean applied;

  private FoodCouponsApplySuccessAction(
      FoodCouponsApplyFragment fragment, String couponCode, boolean applied) {
    this.fragment = fragment;
    this.couponCode = couponCode;
    this.applied = applied;
  }

  public static rx.functions.Action1 create(
      FoodCouponsApplyFragment fragment, String couponCode, boolean applied) {
    return new FoodCouponsApplySuccessAction(fragment, couponCode, applied);
  }

  @Override
  public void call(Object o) {
    // A null item passes the cast; any item that is not an OrderDataBean throws
    // ClassCastException.
    FoodCouponsApplyFragment.onCouponApplied(fragment, couponCode, applied, (OrderDataBean) o);
  }
}
