/*
 * Runs a reload for one list position when this RxJava Action0 fires, by calling the listing
 * fragment's static onReload with the fragment and position captured at creation.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingReloadAction implements rx.functions.Action0 {

  private final FoodCollectionsListingFragment fragment;
  /**
   * Fixed at creation, so later changes to the list do not change the position passed on.
   */
  private final int position;

  private FoodCollectionsListingReloadAction(FoodCollectionsListingFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;
  }

  public static rx.functions.Action0 create(FoodCollectionsListingFragment fragment, int position) {
    return new FoodCollectionsListingReloadAction(fragment, position);
  }

  @Override
  public void call() {
    FoodCollectionsListingFragment.onReload(fragment, position);
  }
}
