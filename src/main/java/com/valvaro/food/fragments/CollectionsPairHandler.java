package com.valvaro.food.fragments;

import android.support.v4.k.l;
import i.d.c_2;

/**
 * Forwards emitted pairs to handlePairResult on the captured fragment.
 */
final class CollectionsPairHandler implements c_2 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairHandler(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static c_2 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        // Non-pair values throw ClassCastException.
        FoodCollectionsListingFragment.handlePairResult(this.fragment, (l) obj);
    }
}
