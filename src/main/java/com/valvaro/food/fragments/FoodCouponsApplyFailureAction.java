/*
 * Passes each Throwable from an RxJava stream, together with the coupon fragment given to create,
 * to the static onOrderUpdateFailed handler.
 */
package com.valvaro.food.fragments;

final class FoodCouponsApplyFailureAction implements rx.functions.Action1 {

  private final FoodCouponsApplyFragment fragment;

  private FoodCouponsApplyFailureAction(FoodCouponsApplyFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCouponsApplyFragment fragment) {
    return new FoodCouponsApplyFailureAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Items must be Throwable or null, or this cast throws ClassCastException.
    FoodCouponsApplyFragment.onOrderUpdateFailed(fragment, (Throwable) o);
  }
}
