package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to handlePair on the captured fragment.
 */
final class ListingSearchPairHandler implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairHandler(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.handlePair(this.fragment, (l) obj);
    }
}
