/*
 * An Action1 that passes each Void emission, which can only be null, with the captured fragment to
 * FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$78, so the handler reacts to the
 * event itself.
 */
package com.valvaro.food.fragments;

final class VoidCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private VoidCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new VoidCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$78(fragment, (Void) o);
    }
}
