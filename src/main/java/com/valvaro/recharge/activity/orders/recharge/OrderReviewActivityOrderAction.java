package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

/**
 * Action1 bound to a RechargeOrderReviewActivity that casts each emitted item to OrderDataBean and
 * passes it to onOrderEvent; instances come only from create.
 */
final class OrderReviewActivityOrderAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityOrderAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityOrderAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item that is not an OrderDataBean throws ClassCastException here.
        activity.onOrderEvent((OrderDataBean) aObject);
    }
}
