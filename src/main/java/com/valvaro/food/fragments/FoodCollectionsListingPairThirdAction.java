/*
 * Hands each Pair emitted by an RxJava stream, together with the fragment given to create, to the
 * listing fragment's static onThirdPairEvent handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingPairThirdAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingPairThirdAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingPairThirdAction(fragment);
  }

  @Override
  public void call(Object o) {
    // Items other than a Pair or null throw ClassCastException at this cast.
    FoodCollectionsListingFragment.onThirdPairEvent(fragment, (android.support.v4.util.Pair) o);
  }
}
