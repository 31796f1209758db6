package com.valvaro.food.fragments;

/**
 * Forwards a stream error to the listing fragment, which handles it as a listing error.
 */
final class FoodCollectionsListingErrorAction implements i.d.c_2 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingErrorAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.onListingError(fragment, (Throwable) o);
  }
}
