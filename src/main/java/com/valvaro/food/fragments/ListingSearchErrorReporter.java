package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class ListingSearchErrorReporter implements c_2 {
    private static final ListingSearchErrorReporter instance = new ListingSearchErrorReporter();

    private ListingSearchErrorReporter() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodRestaurantListingSearchFragment.logSwiggyFoodpandaClickError((Throwable) obj);
    }
}
