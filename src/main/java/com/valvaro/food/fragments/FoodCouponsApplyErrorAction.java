/*
 * Delivers each Throwable from an RxJava stream, with the captured coupon fragment, to its static
 * onCouponApplyError handler.
 */
package com.valvaro.food.fragments;

final class FoodCouponsApplyErrorAction implements rx.functions.Action1 {

  private final FoodCouponsApplyFragment fragment;

  private FoodCouponsApplyErrorAction(FoodCouponsApplyFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCouponsApplyFragment fragment) {
    return new FoodCouponsApplyErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item throws ClassCastException here.
    FoodCouponsApplyFragment.onCouponApplyError(fragment, (Throwable) o);
  }
}
