package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Delivers favourite-request errors to the fragment so it can react to them, not merely log them.
 */
final class ListingSearchFavouriteErrorCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchFavouriteErrorCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchFavouriteErrorCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not a Throwable throws ClassCastException.
        FoodRestaurantListingSearchFragment.handleFavouriteError(this.fragment, (Throwable) obj);
    }
}
