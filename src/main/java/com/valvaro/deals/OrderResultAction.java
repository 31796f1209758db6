/*
 * Passes the OrderResponse from proceedCheckout to showOrderResult, which displays responseData
 * and sends the get-code event; the untyped item is cast before the call.
 */
package com.valvaro.deals;

final class OrderResultAction implements rx.functions.Action1 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderResultAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderResultAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.showOrderResult((com.valvaro.deals.model.OrderResponse) object);
    }
}
