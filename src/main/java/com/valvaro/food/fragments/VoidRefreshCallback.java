/*
 * An Action1 that passes each Void emission, which can only be null, with the captured fragment to
 * FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$81, so the handler reacts only to the
 * event occurring.
 */
package com.valvaro.food.fragments;

final class VoidRefreshCallback implements rx.functions.Action1 {

    private final FoodCollectionsListingFragment fragment;

    private VoidRefreshCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodCollectionsListingFragment fragment) {
        return new VoidRefreshCallback(fragment);
    }

    @Override
    public void call(Object o) {
        FoodCollectionsListingFragment.lambda$dynamicBuildRecycler$81(fragment, (Void) o);
    }
}
