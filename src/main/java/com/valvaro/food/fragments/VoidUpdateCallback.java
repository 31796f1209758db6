package com.valvaro.food.fragments;

/**
 * Forwards a Void emission to the fragment's handler; only the arrival of the event matters.
 */
final class VoidUpdateCallback implements i.d.c_2 {

    private final FoodCollectionsListingFragment fragment;

    private VoidUpdateCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodCollectionsListingFragment fragment) {
        return new VoidUpdateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$79(fragment, (Void) o);
    }
}
