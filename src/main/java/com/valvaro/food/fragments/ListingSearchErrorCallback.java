/*
 * Action1 bound to one listing search fragment that passes each emitted Throwable, with that
 * fragment, to the static error handler, unlike the stateless error loggers which hold no
 * fragment.
 */
package com.valvaro.food.fragments;

import rx.functions.Action1;

final class ListingSearchErrorCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchErrorCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchErrorCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handleError(this.fragment, (Throwable) obj);
    }
}
