/*
 * Stateless shared Action1 that casts each item to Throwable and passes it to the static
 * RechargeOrderReviewActivity.logError; getInstance always returns the single eagerly created
 * instance.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewStaticErrorAction implements Action1 {
    private static final OrderReviewStaticErrorAction instance = new OrderReviewStaticErrorAction();

    private OrderReviewStaticErrorAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object aObject) {
        RechargeOrderReviewActivity.logError((Throwable) aObject);
    }
}
