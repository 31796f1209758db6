/*
 * Subscriber callback bound to one RechargeActivityV2: each emitted value is cast to OrderDataBean
 * and handed to the activity's handleOrderData, and a value of any other type throws
 * ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.data.payment.OrderDataBean;

final class OrderDataAction implements rx.functions.Action1 {

    private final RechargeActivityV2 activity;

    private OrderDataAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RechargeActivityV2 activity) {
        return new OrderDataAction(activity);
    }

    @Override
    public void call(Object items) {
        activity.handleOrderData((OrderDataBean) items);
    }
}
