package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to handlePairUpdate on the captured fragment.
 */
final class ListingSearchPairUpdateHandler implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairUpdateHandler(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairUpdateHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.handlePairUpdate(this.fragment, (l) obj);
    }
}
