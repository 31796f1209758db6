package com.valvaro.food.fragments;

/**
 * Forwards an emitted android.support.v4.k.l value to the fragment's reload handler; other types
 * fail the cast.
 */
final class PairReloadCallback implements i.d.c_2 {

    private final FoodCollectionsListingFragment fragment;

    private PairReloadCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
        return new PairReloadCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$reloadRecycler$75(fragment, (android.support.v4.k.l) o);
    }
}
