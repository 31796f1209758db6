/*
 * Stateless RxJava error callback: one shared instance casts each value it receives to Throwable
 * and hands it to the review activity's static logger.
 */
package com.valvaro.subscription.activity;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {

    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        SubscriptionOrderReviewActivity.logError(((Throwable) throwable));
    }
}
