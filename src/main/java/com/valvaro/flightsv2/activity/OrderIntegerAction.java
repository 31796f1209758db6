/*
 * Adapts an RxJava Action1 of Integer to the review activity: create binds one activity, and every
 * emitted value is handed unchanged to its onActionSelected.
 */
package com.valvaro.flightsv2.activity;

import rx.functions.Action1;

final class OrderIntegerAction implements Action1<Integer> {
    private final FlightsOrderReviewActivity activity;

    private OrderIntegerAction(final FlightsOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1<Integer> create(final FlightsOrderReviewActivity activity) {
        return new OrderIntegerAction(activity);
    }

    @Override
    public void call(final Integer integer) {
        activity.onActionSelected(integer);
    }
}
