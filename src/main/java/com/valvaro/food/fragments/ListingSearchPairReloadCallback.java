package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Routes emitted pairs to reloadPair on the captured fragment.
 */
final class ListingSearchPairReloadCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairReloadCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairReloadCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodRestaurantListingSearchFragment.reloadPair(this.fragment, (l) obj);
    }
}
