package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Sends errors to the fragment's handleError, unlike the singletons, which only log them.
 */
final class ListingSearchErrorCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchErrorCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchErrorCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Throwable value throws ClassCastException.
        FoodRestaurantListingSearchFragment.handleError(this.fragment, (Throwable) obj);
    }
}
