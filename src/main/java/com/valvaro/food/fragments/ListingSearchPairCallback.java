/*
 * Action1 holding one listing search fragment that passes each emitted raw Pair to the static
 * handleListingPair; several sibling classes share this shape and differ only in the method they
 * call.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handleListingPair(this.fragment, (Pair) obj);
    }
}
