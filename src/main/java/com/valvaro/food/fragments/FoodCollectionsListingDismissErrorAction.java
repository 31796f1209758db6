/*
 * Routes each Throwable from an RxJava stream to the listing fragment's static dismiss-error
 * logger.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsListingDismissErrorAction implements rx.functions.Action1 {

  /**
   * One shared instance is enough because the action holds no state.
   */
  private static final FoodCollectionsListingDismissErrorAction INSTANCE = new FoodCollectionsListingDismissErrorAction();

  private FoodCollectionsListingDismissErrorAction() {}

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logDismissError((Throwable) o);
  }
}
