/*
 * Forwards each Throwable from an RxJava stream to the listing fragment's static pair-error
 * logger.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingStaticErrorAction implements rx.functions.Action1 {

  /**
   * Stateless, so every create call returns this single shared instance.
   */
  private static final FoodCollectionsListingStaticErrorAction INSTANCE = new FoodCollectionsListingStaticErrorAction();

  private FoodCollectionsListingStaticErrorAction() {}

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logPairError((Throwable) o);
  }
}
