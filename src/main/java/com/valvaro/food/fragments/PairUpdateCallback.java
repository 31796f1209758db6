/*
 * Binds a FoodCollectionsListingFragment into an RxJava Action1 so that a Pair-emitting stream
 * drives lambda$dynamicBuildRecycler$80; because the constructor is private, instances come only
 * from create.
 */
package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.util.Pair value to the fragment's handler; other types throw
 * ClassCastException.
 */
final class PairUpdateCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private PairUpdateCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new PairUpdateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$80(fragment, (android.support.v4.util.Pair) o);
    }
}
