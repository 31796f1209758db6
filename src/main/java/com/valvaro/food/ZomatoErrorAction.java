/*
 * An RxJava Action1 tied to one food order activity. It sends each error, cast to Throwable, to
 * the static handleError together with that activity.
 */
package com.valvaro.food;

import rx.functions.Action1;

final class ZomatoErrorAction implements Action1 {
    private final ZomatoFoodOrderActivity activity;

    private ZomatoErrorAction(ZomatoFoodOrderActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(ZomatoFoodOrderActivity activity) {
        return new ZomatoErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        ZomatoFoodOrderActivity.handleError(activity, (Throwable) object);
    }
}
