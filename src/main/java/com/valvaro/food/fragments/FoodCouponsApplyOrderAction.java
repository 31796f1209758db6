/*
 * Captures a coupon fragment, an applied flag, a coupon code and an order at subscription time,
 * then passes them with each updated OrderDataBean from an RxJava stream to the fragment's static
 * onOrderUpdated handler.
 */
package com.valvaro.food.fragments;

import com.zalreto.data.payment.OrderDataBean;

final class FoodCouponsApplyOrderAction implements rx.functions.Action1 {

  private final FoodCouponsApplyFragment fragment;
  /**
   * The order known when the action was made; the handler receives it alongside the newly emitted
   * one.
   */
  private final OrderDataBean order;
  private final String couponCode;
  private final boolean applied;

  private FoodCouponsApplyOrderAction(
      FoodCouponsApplyFragment fragment, boolean applied, String couponCode, OrderDataBean order) {
    this.fragment = fragment;
    this.applied = applied;
    this.couponCode = couponCode;
    this.order = order;
  }

  public static rx.functions.Action1 create(
      FoodCouponsApplyFragment fragment, boolean applied, String couponCode, OrderDataBean order) {
    return new FoodCouponsApplyOrderAction(fragment, applied, couponCode, order);
  }

  @Override
  public void call(Object o) {
    // The argument order differs from the constructor's: applied, couponCode, the captured order,
    // then the emitted order.
    FoodCouponsApplyFragment.onOrderUpdated(fragment, applied, couponCode, order, (OrderDataBean) o);
  }
}
