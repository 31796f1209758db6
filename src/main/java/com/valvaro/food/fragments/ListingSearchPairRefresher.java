package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to refreshPairs on the captured fragment.
 */
final class ListingSearchPairRefresher implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairRefresher(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairRefresher(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.refreshPairs(this.fragment, (l) obj);
    }
}
