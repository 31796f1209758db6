package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Reacts to a completion signal that carries no data; the emitted value can only be null.
 */
final class ListingSearchVoidCallback implements c_2 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchVoidCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchVoidCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Casting null to Void always succeeds.
        FoodRestaurantListingSearchFragment.onVoidResult(this.fragment, (Void) obj);
    }
}
