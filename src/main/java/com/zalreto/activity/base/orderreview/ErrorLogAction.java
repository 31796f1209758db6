/*
 * A single stateless error callback for Rx subscriptions that casts each error to Throwable and
 * hands it to the activity's static logger.
 */
package com.zalreto.activity.base.orderreview;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        OrderReviewActivity.logError((Throwable) o);
    }
}
