/*
 * Sends each Throwable from an RxJava stream to the listing fragment's static filter-error logger.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingLogErrorAction implements rx.functions.Action1 {

  /**
   * Stateless, so create hands out this single shared instance every time.
   */
  private static final FoodCollectionsListingLogErrorAction INSTANCE = new FoodCollectionsListingLogErrorAction();

  private FoodCollectionsListingLogErrorAction() {}

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logFilterError((Throwable) o);
  }
}
