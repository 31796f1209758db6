/*
 * Action1 holding one listing search fragment that forwards each emitted raw Pair, with that
 * fragment, to the static syncPair method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class ListingSearchPairSyncCallback implements Action1 {
    private final FoodRestaurantListingSearchFragment fragment;

    private ListingSearchPairSyncCallback(FoodRestaurantListingSearchFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodRestaurantListingSearchFragment fragment) {
        return new ListingSearchPairSyncCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodRestaurantListingSearchFragment.syncPair(this.fragment, (Pair) obj);
    }
}
