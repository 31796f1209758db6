package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.util.Pair value to the fragment's reload handler; other types
 * fail the cast.
 */
final class PairReloadCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private PairReloadCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new PairReloadCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$reloadRecycler$75(fragment, (android.support.v4.util.Pair) o);
    }
}
