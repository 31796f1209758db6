/*
 * Shared stateless Action1 instance; each Throwable it receives goes to the listing search
 * fragment's static search-error logger, with no fragment reference held.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchErrorHandler implements Action1 {
    private static final ListingSearchErrorHandler instance = new ListingSearchErrorHandler();

    private ListingSearchErrorHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logSearchError((Throwable) obj);
    }
}
