/*
 * Shared stateless Action1 instance that casts each emitted error to Throwable and passes it to
 * the listing search fragment's static all-vendors click-error logger.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchErrorTracker implements Action1 {
    private static final ListingSearchErrorTracker instance = new ListingSearchErrorTracker();

    private ListingSearchErrorTracker() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logAllVendorsClickError((Throwable) obj);
    }
}
