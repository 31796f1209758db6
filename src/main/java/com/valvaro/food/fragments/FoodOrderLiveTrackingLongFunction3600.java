/*
 * Function adapter for the live tracking fragment. Each Long input is cast and given to
 * access$3600 with the bound fragment.
 */
package com.valvaro.food.fragments;

final class FoodOrderLiveTrackingLongFunction3600 implements rx.functions.Func1 {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingLongFunction3600(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingLongFunction3600(fragment);
    }

    @Override
    public Object call(Object obj) {
        // Whatever access$3600 returns becomes this function's output, so the stream downstream
        // sees the fragment's result rather than the Long.
        return FoodOrderLiveTrackingFragment.access$3600(this.fragment, (Long) obj);
    }
}
