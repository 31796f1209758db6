/*
 * Action1 that captures a collections listing fragment and a refresh flag at creation, then passes
 * both with each emitted listing data object to the static listing handler.
 */
package com.valvaro.food.fragments;

import com.valvaro.food.data.FoodRestaurantListingData;
import rx.functions.Action1;

final class CollectionsListingRefreshCallback implements Action1 {
    /**
     * Fixed per instance, so the same flag accompanies every emission this callback receives.
     */
    private final boolean refresh;
    private final FoodCollectionsListingFragment fragment;

    private CollectionsListingRefreshCallback(FoodCollectionsListingFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment, boolean refresh) {
        return new CollectionsListingRefreshCallback(fragment, refresh);
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.handleListingData(
                this.fragment, this.refresh, (FoodRestaurantListingData) obj);
    }
}
