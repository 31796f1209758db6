package com.valvaro.food.fragments;

/**
 * Forwards pair events from a third stream to the listing fragment through their own handler.
 */
final class FoodCollectionsListingPairThirdAction implements i.d.c_2 {

  private final FoodCollectionsListingFragment fragment;

  private FoodCollectionsListingPairThirdAction(FoodCollectionsListingFragment fragment) {
    this.fragment = fragment;
  }

  public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
    return new FoodCollectionsListingPairThirdAction(fragment);
  }

  @Override
  public void call(Object o) {
    FoodCollectionsListingFragment.onThirdPairEvent(fragment, (android.support.v4.k.l) o);
  }
}
