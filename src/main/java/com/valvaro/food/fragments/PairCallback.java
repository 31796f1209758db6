package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.k.l value to the fragment's handler; values of other
 * types fail the cast.
 */
final class PairCallback implements i.d.c_2 {

    private final FoodCollectionsListingFragment fragment;

    private PairCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
        return new PairCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$82(fragment, (android.support.v4.k.l) o);
    }
}
