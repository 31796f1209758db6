package com.valvaro.food.fragments;

/**
 * Delivers rx.Observable results to the fragment.
 */
final class FoodOrderLiveTrackingResultCallback3700 implements rx.functions.Action1 {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingResultCallback3700(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingResultCallback3700(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an rx.Observable fails this cast with ClassCastException.
        FoodOrderLiveTrackingFragment.access$3700(this.fragment, (rx.Observable) obj);
    }
}
