/*
 * Action1 holding one listing search fragment that forwards each emitted raw Pair, with that
 * fragment, to the static handlePair, distinct from handleListingPair and handlePairUpdate.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairHandler implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairHandler(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.handlePair(this.fragment, (Pair) obj);
    }
}
