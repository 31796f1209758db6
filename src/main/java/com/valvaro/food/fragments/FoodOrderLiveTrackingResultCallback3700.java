package com.valvaro.food.fragments;

/**
 * Delivers i.d_2 results to the fragment.
 */
final class FoodOrderLiveTrackingResultCallback3700 implements i.d.c_2 {
    private final FoodOrderLiveTrackingFragment fragment;

    private FoodOrderLiveTrackingResultCallback3700(FoodOrderLiveTrackingFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(FoodOrderLiveTrackingFragment fragment) {
        return new FoodOrderLiveTrackingResultCallback3700(fragment);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an i.d_2 fails this cast with ClassCastException.
        FoodOrderLiveTrackingFragment.access$3700(this.fragment, (i.d_2) obj);
    }
}
