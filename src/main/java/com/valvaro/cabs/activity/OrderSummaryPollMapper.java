/*
 * Turns each polling tick into an order-summary request for one fixed order id, using the
 * activity's ApiService. The activity uses it in flatMap, so each response flows on to
 * OrderStatusCallback.
 */
package com.valvaro.cabs.activity;

import com.zalreto.utilities.Logger;
import com.valvaro.cabs.RideAppLauncher;

import rx.Observable;
import rx.functions.Func1;

final class OrderSummaryPollMapper implements Func1 {

    private final CabsOrderReviewActivity activity;
    private final long orderId;

    private OrderSummaryPollMapper(CabsOrderReviewActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    public static Func1 forActivityAndOrderId(CabsOrderReviewActivity activity, long orderId) {
        return new OrderSummaryPollMapper(
                activity,
                orderId
        );
    }

    @Override
    public Object call(Object o) {
        // The tick value is only logged; every tick sends the same request built from orderId.
        Integer emittedItem = (Integer) o;
        Logger.debug(CabsOrderReviewActivity.TAG61, "emitted item: " + emittedItem);
        if (activity.orderSummaryApi != null) {
            Logger.debug(CabsOrderReviewActivity.TAG61, "making api call : getUserOrderSummary()");
            return activity
                    .orderSummaryApi
                    .getOrderSummary(
                            RideAppLauncher.buildOrderIdMap(orderId)
                    );
        } else {
            // Without an ApiService, a single null item is emitted in place of a request.
            return Observable.just((Object) null);
        }
    }

}
