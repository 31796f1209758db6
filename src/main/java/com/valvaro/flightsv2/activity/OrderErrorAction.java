/*
 * Bridges an RxJava error callback to the review activity: create binds one activity, and each
 * Throwable passed to call goes to that activity's showError.
 */
package com.valvaro.flightsv2.activity;

import rx.functions.Action1;

final class OrderErrorAction implements Action1<Throwable> {
    private final FlightsOrderReviewActivity activity;

    private OrderErrorAction(final FlightsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1<Throwable> create(final FlightsOrderReviewActivity activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(final Throwable throwable) {
        activity.showError(throwable);
    }
}
