/*
 * An Action1 that passes each Void emission, which can only be null, with the captured fragment to
 * FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$79, so the handler reacts only to the
 * event occurring.
 */
package com.valvaro.food.fragments;

final class VoidUpdateCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private VoidUpdateCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new VoidUpdateCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$79(fragment, (Void) o);
    }
}
