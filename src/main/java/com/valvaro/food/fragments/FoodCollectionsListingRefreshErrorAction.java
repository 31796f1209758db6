/*
 * Passes each Throwable from an RxJava stream to the listing fragment's static refresh-error
 * logger.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingRefreshErrorAction implements rx.functions.Action1 {

  /**
   * Holds no state, so one instance is shared by every create call.
   */
  private static final FoodCollectionsListingRefreshErrorAction INSTANCE = new FoodCollectionsListingRefreshErrorAction();

  private FoodCollectionsListingRefreshErrorAction() {}

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logRefreshError((Throwable) o);
  }
}
