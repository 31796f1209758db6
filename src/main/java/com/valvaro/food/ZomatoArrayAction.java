/*
 * An RxJava Action1 tied to one food order activity. Each emitted item is cast to an Object array
 * and passed, with the activity, to the static applyCustomBanner.
 */
package com.valvaro.food;

import rx.functions.Action1;

final class ZomatoArrayAction implements Action1 {
    private final ZomatoFoodOrderActivity activity;

    private ZomatoArrayAction(ZomatoFoodOrderActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ZomatoFoodOrderActivity activity) {
        return new ZomatoArrayAction(activity);
    }

    @Override
    public void call(Object object) {
        ZomatoFoodOrderActivity.applyCustomBanner(activity, (Object[]) object);
    }
}
