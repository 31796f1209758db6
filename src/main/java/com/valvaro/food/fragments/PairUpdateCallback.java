package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.k.l value to the fragment's handler; other types throw
 * ClassCastException.
 */
final class PairUpdateCallback implements i.d.c_2 {

    private final FoodCollectionsListingFragment fragment;

    private PairUpdateCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
        return new PairUpdateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$80(fragment, (android.support.v4.k.l) o);
    }
}
