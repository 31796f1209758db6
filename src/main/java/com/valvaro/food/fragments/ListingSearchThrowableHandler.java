/*
 * Shared stateless Action1 instance that casts each emitted error to Throwable and passes it to
 * yet another static click-error logger on the listing search fragment class.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchThrowableHandler implements Action1 {
    private static final ListingSearchThrowableHandler instance = new ListingSearchThrowableHandler();

    private ListingSearchThrowableHandler() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logSwiggyZomatoClickError((Throwable) obj);
    }
}
