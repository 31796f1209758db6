/*
 * Forwards each Void emission to FoodOrderLiveTrackingFragment.access$3200 for the fragment
 * captured by create. The Void cast means only null arrives from ordinary code.
 */
package com.valvaro.food.fragments;

final class FoodOrderLiveTrackingVoidCallback3200 implements rx.functions.Action1 {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingVoidCallback3200(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingVoidCallback3200(fragment);
    }

    @Override
    public void call(Object obj) {
        FoodOrderLiveTrackingFragment.access$3200(this.fragment, (Void) obj);
    }
}
