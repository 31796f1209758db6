/*
 * Delivers each Pair emitted by an RxJava stream, with the captured fragment, to
 * onSecondPairEvent; only this target sets it apart from the other pair actions.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingPairSecondAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingPairSecondAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingPairSecondAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A non-Pair item fails this cast with ClassCastException.
    FoodCollectionsListingFragment.onSecondPairEvent(fragment, (android.support.v4.util.Pair) o);
  }
}
