/*
 * Shared stateless Action1 instance that casts each emitted error to Throwable and passes it to
 * one of the listing search fragment's static click-error loggers.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchErrorNotifier implements Action1 {
    private static final ListingSearchErrorNotifier instance = new ListingSearchErrorNotifier();

    private ListingSearchErrorNotifier() {
    }

    public static Action1 get() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.logZomatoFoodpandaClickError((Throwable) obj);
    }
}
