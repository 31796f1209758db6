package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton error handler; every caller shares this one instance.
 */
final class ListingSearchErrorHandler implements c_2 {
    private static final ListingSearchErrorHandler instance = new ListingSearchErrorHandler();

    private ListingSearchErrorHandler() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable and holds no fragment reference.
        FoodRestaurantListingSearchFragment.logSearchError((Throwable) obj);
    }
}
