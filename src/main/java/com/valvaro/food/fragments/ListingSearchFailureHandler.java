package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless, so a single shared instance serves every subscription.
 */
final class ListingSearchFailureHandler implements c_2 {
    private static final ListingSearchFailureHandler instance = new ListingSearchFailureHandler();

    private ListingSearchFailureHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable; no fragment state is touched.
        FoodRestaurantListingSearchFragment.logRestaurantSelectError((Throwable) obj);
    }
}
