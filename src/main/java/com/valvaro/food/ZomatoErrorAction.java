package com.valvaro.food;

import i.d.c_2;

/**
 * Error callback that forwards a Throwable to ZomatoFoodOrderActivity.handleError for the held
 * activity.
 */
final class ZomatoErrorAction implements c_2 {
    private final ZomatoFoodOrderActivity activity;

    private ZomatoErrorAction(ZomatoFoodOrderActivity activity) {
        this.activity = activity;
    }

    public static c_2 create(ZomatoFoodOrderActivity activity) {
        return new ZomatoErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        ZomatoFoodOrderActivity.handleError(activity, (Throwable) object);
    }
}
