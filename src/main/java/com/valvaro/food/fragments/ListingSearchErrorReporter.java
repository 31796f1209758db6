/*
 * Shared stateless Action1 instance that casts each emitted error to Throwable and hands it to a
 * separate static click-error logger on the listing search fragment class.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchErrorReporter implements Action1 {
    private static final ListingSearchErrorReporter instance = new ListingSearchErrorReporter();

    private ListingSearchErrorReporter() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logSwiggyFoodpandaClickError((Throwable) obj);
    }
}
