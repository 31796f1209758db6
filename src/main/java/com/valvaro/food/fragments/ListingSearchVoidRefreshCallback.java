package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Void signal callback that triggers onRefreshResult on the captured fragment; the value is always
 * null.
 */
final class ListingSearchVoidRefreshCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchVoidRefreshCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchVoidRefreshCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Casting null to Void always succeeds.
        FoodRestaurantListingSearchFragment.onRefreshResult(this.fragment, (Void) obj);
    }
}
