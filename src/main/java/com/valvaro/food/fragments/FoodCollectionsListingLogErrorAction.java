package com.valvaro.food.fragments;

/**
 * Stateless, so a single shared instance is returned; it only logs filter errors.
 */
final class FoodCollectionsListingLogErrorAction implements i.d.c_2 {

  private static final FoodCollectionsListingLogErrorAction INSTANCE = new FoodCollectionsListingLogErrorAction();

  private FoodCollectionsListingLogErrorAction() {}

  public static i.d.c_2 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logFilterError((Throwable) o);
  }
}
