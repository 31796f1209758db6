/*
 * Hands each GoogleMap emitted by an rx source to FoodOrderLiveTrackingFragment.access$3400,
 * together with the fragment bound by create.
 */
package com.valvaro.food.fragments;

import com.google.android.gms.maps.GoogleMap;

final class FoodOrderLiveTrackingMapCallback3400 implements rx.functions.Action1 {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingMapCallback3400(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingMapCallback3400(fragment);
    }

    @Override
    public void call(Object obj) {
        // The GoogleMap cast throws ClassCastException for any other object type; a null reference
        // passes through to the fragment.
        FoodOrderLiveTrackingFragment.access$3400(this.fragment, (GoogleMap) obj);
    }
}
