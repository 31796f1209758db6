package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Passes each emitted pair to the fragment; the pair's contents are interpreted only by
 * handleListingPair.
 */
final class ListingSearchPairCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an l instance throws ClassCastException here.
        FoodRestaurantListingSearchFragment.handleListingPair(this.fragment, (l) obj);
    }
}
