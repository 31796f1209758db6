/*
 * Holds one listing search fragment and passes each emitted Pair, as a raw type, to the static
 * refreshPair; ListingSearchPairRefresher targets refreshPairs instead, so the two are easy to
 * confuse.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairRefreshCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairRefreshCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairRefreshCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.refreshPair(this.fragment, (Pair) obj);
    }
}
