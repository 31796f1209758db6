/*
 * Holds one listing search fragment and passes each emitted raw Pair to the static refreshPairs,
 * the plural counterpart of the method ListingSearchPairRefreshCallback calls.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairRefresher implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairRefresher(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairRefresher(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.refreshPairs(this.fragment, (Pair) obj);
    }
}
