/*
 * Stateless function: create always returns the single shared INSTANCE. Each call casts its input
 * to GoogleMap and returns the static access$3500 result, with no fragment involved.
 */
package com.valvaro.food.fragments;

import com.google.android.gms.maps.GoogleMap;

final class FoodOrderLiveTrackingMapFunction3500 implements rx.functions.Func1 {
    private static final FoodOrderLiveTrackingMapFunction3500 INSTANCE = new FoodOrderLiveTrackingMapFunction3500();

    private FoodOrderLiveTrackingMapFunction3500() {
    }

    public static rx.functions.Func1 create() {
        return INSTANCE;
    }

    @Override
    public Object call(Object obj) {
        return FoodOrderLiveTrackingFragment.access$3500((GoogleMap) obj);
    }
}
