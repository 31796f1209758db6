package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class ListingSearchThrowableHandler implements c_2 {
    private static final ListingSearchThrowableHandler instance = new ListingSearchThrowableHandler();

    private ListingSearchThrowableHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable; no UI is updated.
        FoodRestaurantListingSearchFragment.logSwiggyZomatoClickError((Throwable) obj);
    }
}
