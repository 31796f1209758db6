/*
 * Passes each support-library Pair emitted by an RxJava stream, together with the captured
 * fragment, to the listing fragment's static onPairEvent handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingPairAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingPairAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingPairAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Any item that is not a Pair or null throws ClassCastException here.
    FoodCollectionsListingFragment.onPairEvent(fragment, (android.support.v4.util.Pair) o);
  }
}
