package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Passes emitted pairs to updatePair on the fragment captured at creation.
 */
final class ListingSearchPairUpdateCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairUpdateCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairUpdateCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // The value must be an l; anything else throws ClassCastException.
        FoodRestaurantListingSearchFragment.updatePair(this.fragment, (l) obj);
    }
}
