/*
 * Passes each OrderDataBean from an order stream to openOrderReview on the fragment bound by
 * create; a value of any other type fails the cast with ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.data.payment.OrderDataBean;

final class BaseRechargeOrderHandler implements rx.functions.Action1 {

    private final BaseRechargeFragment fragment;

    private BaseRechargeOrderHandler(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeOrderHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.openOrderReview((OrderDataBean) value);
    }
}
