package com.valvaro.food.fragments;

/**
 * Stateless, so a single shared instance is returned; it only logs pair errors.
 */
final class FoodCollectionsListingStaticErrorAction implements i.d.c_2 {

  private static final FoodCollectionsListingStaticErrorAction INSTANCE = new FoodCollectionsListingStaticErrorAction();

  private FoodCollectionsListingStaticErrorAction() {}

  public static i.d.c_2 create() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.logPairError((Throwable) o);
  }
}
