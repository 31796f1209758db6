/*
 * Action1 holding one collections listing fragment that passes each emitted raw Pair to the static
 * handlePairResult; same shape as CollectionsPairCallback but a different target method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class CollectionsPairHandler implements Action1 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairHandler(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairHandler(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.handlePairResult(this.fragment, (Pair) obj);
    }
}
