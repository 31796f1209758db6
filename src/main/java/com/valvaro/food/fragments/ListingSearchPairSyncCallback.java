package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to syncPair on the captured fragment.
 */
final class ListingSearchPairSyncCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairSyncCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairSyncCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.syncPair(this.fragment, (l) obj);
    }
}
