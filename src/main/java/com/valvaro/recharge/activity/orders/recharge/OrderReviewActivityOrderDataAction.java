package com.valvaro.recharge.activity.orders.recharge;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

/**
 * Adapts an RxJava callback to RechargeOrderReviewActivity: each item is cast to OrderDataBean and
 * handed to onOrderDataEvent, and create is the only factory.
 */
final class OrderReviewActivityOrderDataAction implements Action1 {
    private final RechargeOrderReviewActivity activity;

    private OrderReviewActivityOrderDataAction(RechargeOrderReviewActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeOrderReviewActivity activity) {
        return new OrderReviewActivityOrderDataAction(activity);
    }

    @Override
    public void call(Object aObject) {
        // An item of any other type fails this cast.
        activity.onOrderDataEvent((OrderDataBean) aObject);
    }
}
