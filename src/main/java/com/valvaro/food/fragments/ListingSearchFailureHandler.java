/*
 * Shared stateless Action1 instance that casts each emitted error to Throwable and passes it to
 * the listing search fragment's static restaurant-selection error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchFailureHandler implements Action1 {
    private static final ListingSearchFailureHandler instance = new ListingSearchFailureHandler();

    private ListingSearchFailureHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logRestaurantSelectError((Throwable) obj);
    }
}
