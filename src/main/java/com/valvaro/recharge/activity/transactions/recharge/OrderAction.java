/*
 * Rx callback that captures an activity and an enabled flag at create; each emitted value is cast
 * to OrderDataBean and passed with both to the static RechargeActivityV2.handleOrder, so the flag
 * cannot change after creation.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.data.payment.OrderDataBean;

import rx.functions.Action1;

final class OrderAction implements Action1 {

    private final RechargeActivityV2 activity;
    private final boolean enabled;

    private OrderAction(RechargeActivityV2 activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    public static Action1 create(RechargeActivityV2 activity, boolean enabled) {
        return new OrderAction(activity, enabled);
    }

    @Override
    public void call(Object order) {
        RechargeActivityV2.handleOrder(activity, enabled, (OrderDataBean) order);
    }
}
