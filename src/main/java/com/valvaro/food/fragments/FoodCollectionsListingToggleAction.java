/*
 * Binds a fragment, cart and pair at subscription time and passes them, with each Boolean result
 * from an RxJava stream, to the listing fragment's static onCartToggleResult handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodCart;

final class FoodCollectionsListingToggleAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;
  private final FoodCart item;
  /**
   * Raw support-library Pair passed through untouched; only the handler reads its contents.
   */
  private final android.support.v4.util.Pair pair;

  private FoodCollectionsListingToggleAction(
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
    return new FoodCollectionsListingToggleAction(fragment, item, pair);
  }

  @Override
  public void call(Object o) {
    // Same shape as the cart-update action but targets the toggle handler; a non-Boolean item
    // throws ClassCastException.
    FoodCollectionsListingFragment.onCartToggleResult(fragment, item, pair, (Boolean) o);
  }
}
