package com.valvaro.food;

import i.d.c_2;

/**
 * Callback that passes an emitted Object[] to ZomatoFoodOrderActivity.applyCustomBanner for the
 * held activity.
 */
final class ZomatoArrayAction implements c_2 {
    private final ZomatoFoodOrderActivity activity;

    private ZomatoArrayAction(ZomatoFoodOrderActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(ZomatoFoodOrderActivity activity) {
        return new ZomatoArrayAction(activity);
    }

    @Override
    public void call(Object object) {
        ZomatoFoodOrderActivity.applyCustomBanner(activity, (Object[]) object);
    }
}
