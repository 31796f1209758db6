package com.valvaro.food.fragments;

/**
 * Forwards an error from the coupon apply request to the coupon fragment.
 */
final class FoodCouponsApplyErrorAction implements i.d.c_2 {

  private final FoodCouponsApplyFragment fragment;

  private FoodCouponsApplyErrorAction(FoodCouponsApplyFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(FoodCouponsApplyFragment fragment) {
    return new FoodCouponsApplyErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    FoodCouponsApplyFragment.onCouponApplyError(fragment, (Throwable) o);
  }
}
