package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class ListingSearchErrorTracker implements c_2 {
    private static final ListingSearchErrorTracker instance = new ListingSearchErrorTracker();

    private ListingSearchErrorTracker() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodRestaurantListingSearchFragment.logAllVendorsClickError((Throwable) obj);
    }
}
