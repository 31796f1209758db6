package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards each emitted pair to handleResultPair on the captured fragment.
 */
final class ListingSearchResultCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchResultCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchResultCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values fail the cast with ClassCastException.
        FoodRestaurantListingSearchFragment.handleResultPair(this.fragment, (l) obj);
    }
}
