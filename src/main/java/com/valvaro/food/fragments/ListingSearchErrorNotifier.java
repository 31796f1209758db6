package com.valvaro.food.fragments;

import i.d.c_2;

/**
 * Stateless singleton shared by every subscription.
 */
final class ListingSearchErrorNotifier implements c_2 {
    private static final ListingSearchErrorNotifier instance = new ListingSearchErrorNotifier();

    private ListingSearchErrorNotifier() {
    }

    public static c_2 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // Only logs the throwable.
        FoodRestaurantListingSearchFragment.logZomatoFoodpandaClickError((Throwable) obj);
    }
}
