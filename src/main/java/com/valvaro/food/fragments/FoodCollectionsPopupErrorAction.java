/*
 * Sends each Throwable from an RxJava stream to the popup fragment's static error logger.
 */
package com.valvaro.food.fragments;

final class FoodCollectionsPopupErrorAction implements rx.functions.Action1 {

  /**
   * No state is held, so one instance serves every caller.
   */
  private static final FoodCollectionsPopupErrorAction INSTANCE = new FoodCollectionsPopupErrorAction();

  private FoodCollectionsPopupErrorAction() {}

  public static rx.functions.Action1 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsPopupFragment.logError((Throwable) o);
  }
}
