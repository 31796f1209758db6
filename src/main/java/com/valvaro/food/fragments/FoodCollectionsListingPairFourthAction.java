/*
 * Routes each Pair emitted by an RxJava stream, with the fragment captured in create, to the
 * listing fragment's static onFourthPairEvent handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingPairFourthAction implements rx.functions.Action1 {

  /**
   * Each create call builds a new action bound to the fragment passed in.
   */
  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingPairFourthAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingPairFourthAction(fragment);
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.onFourthPairEvent(fragment, (android.support.v4.util.Pair) o);
  }
}
