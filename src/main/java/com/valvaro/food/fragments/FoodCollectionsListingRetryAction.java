/*
 * Triggers the listing fragment's static onRetry for a captured fragment and list position
 * whenever this parameterless RxJava action is called.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingRetryAction implements rx.functions.Action0 {

  private final FoodCollectionsListingFragment fragment;
  /**
   * Copied at creation; the handler receives this value however the list has changed since.
   */
  private final int position;

  private FoodCollectionsListingRetryAction(FoodCollectionsListingFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.functions.Action0 create(FoodCollectionsListingFragment fragment, int position) {
    return new FoodCollectionsListingRetryAction(fragment, position);
  }

  @Override
  public void call() {
    FoodCollectionsListingFragment.onRetry(fragment, position);
  }
}
