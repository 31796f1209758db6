package com.valvaro.food.fragments;

/**
 * Stateless, so a single shared instance is returned; it only logs dismiss errors.
 */
final class FoodCollectionsListingDismissErrorAction implements i.d.c_2 {

  private static final FoodCollectionsListingDismissErrorAction INSTANCE = new FoodCollectionsListingDismissErrorAction();

  private FoodCollectionsListingDismissErrorAction() {}

  public static i.d.c_2 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logDismissError((Throwable) o);
  }
}
