/*
 * Stateless singleton Action1 that casts each item to Void and passes it to the static
 * RechargeOrderReviewActivity.ignoreResult; it holds no activity, and getInstance returns the one
 * shared instance.
 */
package com.valvaro.recharge.activity.orders.recharge;

import rx.functions.Action1;

final class OrderReviewStaticVoidAction implements Action1 {
    private static final OrderReviewStaticVoidAction instance = new OrderReviewStaticVoidAction();

    private OrderReviewStaticVoidAction() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object aObject) {
        RechargeOrderReviewActivity.ignoreResult((Void) aObject);
    }
}
