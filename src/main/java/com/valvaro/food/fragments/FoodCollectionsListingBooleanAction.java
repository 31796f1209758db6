/*
 * Carries a fragment, a cart and a pair captured when the subscription is set up, and hands them
 * with each Boolean result from an RxJava stream to the listing fragment's static cart-update
 * handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodCart;

final class FoodCollectionsListingBooleanAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;
  private final FoodCart item;
  /**
   * Raw support-library Pair, passed on untyped; only the handler fixes what its elements are.
   */
  private final android.support.v4.util.Pair pair;

  private FoodCollectionsListingBooleanAction(
      FoodCollectionsListingFragment fragment,
      FoodCart item,
      android.support.v4.util.Pair pair) {
    this.fragment = fragment;
    this.item = item;
    this.pair = pair;
  }

  public static rx.functions.Action1 create(
      FoodCollectionsListingFragment fragment,
      FoodCart item,
      android.support.v4.util.Pair pair) {
    return new FoodCollectionsListingBooleanAction(fragment, item, pair);
  }

  @Override
  public void call(Object o) {
    // The emitted item must be a Boolean or null, otherwise the cast throws ClassCastException.
    FoodCollectionsListingFragment.onCartUpdateResult(fragment, item, pair, (Boolean) o);
  }
}
