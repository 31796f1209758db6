/*
 * Action1 holding one listing search fragment that passes each emitted raw Pair to the static
 * updatePair; ListingSearchPairUpdateHandler calls handlePairUpdate instead.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairUpdateCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairUpdateCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairUpdateCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.updatePair(this.fragment, (Pair) obj);
    }
}
