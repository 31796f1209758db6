/*
 * Routes errors from the proceedCheckout request to handleError, the same handler ErrorAction
 * uses, so both paths show the same error view and retry.
 */
package com.valvaro.deals;

final class OrderErrorAction implements rx.functions.Action1 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderErrorAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.handleError((Throwable) object);
    }
}
