/*
 * Action1 holding one listing search fragment that forwards each emitted raw Pair, with that
 * fragment, to the static handleResultPair method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchResultCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchResultCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchResultCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handleResultPair(this.fragment, (Pair) obj);
    }
}
