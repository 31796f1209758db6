/*
 * Action1 holding one collections listing fragment that forwards each emitted Pair, cast as a raw
 * type with unchecked elements, to the static handleCollectionsPair along with that fragment.
 */
package com.valvaro.food.fragments;

import android.support.v4.util.Pair;
import rx.functions.Action1;

final class CollectionsPairCallback implements Action1 {
    private final FoodCollectionsListingFragment fragment;

    private CollectionsPairCallback(FoodCollectionsListingFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FoodCollectionsListingFragment fragment) {
        return new CollectionsPairCallback(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodCollectionsListingFragment.handleCollectionsPair(this.fragment, (Pair) obj);
    }
}
