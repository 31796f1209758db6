/*
 * Forwards an error from the removeOrderCoupons request to the activity's handleError, casting the
 * untyped item to Throwable.
 */
package com.valvaro.deals;

final class ErrorAction implements rx.functions.Action1 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private ErrorAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewDeeplinkActivity activity) {
        return new ErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleError((Throwable) object);
    }
}
