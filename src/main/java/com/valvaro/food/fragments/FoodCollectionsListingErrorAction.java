/*
 * Delivers each Throwable from an RxJava stream, with the fragment captured at creation, to the
 * listing fragment's static listing-error handler.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingErrorAction implements rx.functions.Action1 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingErrorAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // A non-Throwable item throws ClassCastException at this cast.
    FoodCollectionsListingFragment.onListingError(fragment, (Throwable) o);
  }
}
