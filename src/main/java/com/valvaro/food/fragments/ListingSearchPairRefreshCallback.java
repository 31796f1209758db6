package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Routes emitted pairs to refreshPair on the captured fragment.
 */
final class ListingSearchPairRefreshCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairRefreshCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairRefreshCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.refreshPair(this.fragment, (l) obj);
    }
}
