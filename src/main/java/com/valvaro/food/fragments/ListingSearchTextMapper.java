package com.valvaro.food.fragments;

import i.d.o;

/**
 * Stateless mapper that turns search text into whatever searchRestaurants returns; one shared
 * instance.
 */
final class ListingSearchTextMapper implements o {
    private static final ListingSearchTextMapper instance = new ListingSearchTextMapper();

    private ListingSearchTextMapper() {
    }

    public static o get() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        // A non-CharSequence input throws ClassCastException.
        return FoodRestaurantListingSearchFragment.searchRestaurants((CharSequence) obj);
    }
}
