/*
 * Delivers the OrderDataBean from removeOrderCoupons to onOrderRefreshed. The raw Action1 receives
 * an Object, so an item of any other type fails the cast with a ClassCastException.
 */
package com.valvaro.deals;

import com.zalreto.data.payment.OrderDataBean;

final class OrderDataAction implements rx.functions.Action1 {

    private final DealsOrderReviewDeeplinkActivity activity;

    private OrderDataAction(DealsOrderReviewDeeplinkActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(DealsOrderReviewDeeplinkActivity activity) {
        return new OrderDataAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onOrderRefreshed((OrderDataBean) object);
    }
}
