/*
 * Action1 holding one collections listing fragment that passes each emitted raw Pair, with that
 * fragment, to the fragment class's static updatePair method.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class CollectionsPairUpdater implements Action1 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairUpdater(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairUpdater(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.updatePair(this.fragment, (Pair) obj);
    }
}
