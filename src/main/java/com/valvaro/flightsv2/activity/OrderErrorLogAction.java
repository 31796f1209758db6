package com.valvaro.flightsv2.activity;

import rx.functions.Action1;

/**
 * Stateless shared error handler that delegates to the activity's static logError, so it holds no
 * activity reference.
 */
final class OrderErrorLogAction implements Action1<Throwable> {
    private static final OrderErrorLogAction INSTANCE = new OrderErrorLogAction();

    private OrderErrorLogAction() {
    }

    public static Action1<Throwable> instance() {
        return INSTANCE;
    }

    @Override
    public void call(final Throwable throwable) {
        FlightsOrderReviewActivity.logError(throwable);
    }
}
