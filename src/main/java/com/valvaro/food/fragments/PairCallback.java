package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.util.Pair value to the fragment's handler; values of other
 * types fail the cast.
 */
final class PairCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private PairCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new PairCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$82(fragment, (android.support.v4.util.Pair) o);
    }
}
