/*
 * Action1 holding one listing search fragment that forwards each emitted raw Pair to the static
 * handlePairUpdate, not to updatePair as ListingSearchPairUpdateCallback does.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairUpdateHandler implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairUpdateHandler(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairUpdateHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handlePairUpdate(this.fragment, (Pair) obj);
    }
}
