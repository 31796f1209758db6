package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to updatePair on the captured fragment.
 */
final class CollectionsPairUpdater implements c_2 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairUpdater(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairUpdater(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodCollectionsListingFragment.updatePair(this.fragment, (l) obj);
    }
}
