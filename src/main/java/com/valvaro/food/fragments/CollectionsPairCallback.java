package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to handleCollectionsPair on the captured fragment.
 */
final class CollectionsPairCallback implements c_2 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodCollectionsListingFragment.handleCollectionsPair(this.fragment, (l) obj);
    }
}
