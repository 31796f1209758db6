/*
 * Shared stateless Func1 that casts each input to CharSequence and returns whatever the listing
 * search fragment's static searchRestaurants produces for it.
 */
package com.valvaro.food.fragments;

import rx.functions.Func1;

final class ListingSearchTextMapper implements Func1 {
    private static final ListingSearchTextMapper instance = new ListingSearchTextMapper();

    private ListingSearchTextMapper() {
    }

    public static Func1 get() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return FoodRestaurantListingSearchFragment.searchRestaurants((CharSequence) obj);
    }
}
