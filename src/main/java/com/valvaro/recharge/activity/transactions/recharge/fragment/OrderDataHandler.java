/*
 * Binds any BaseRechargeFragment to an Action1 that casts each emitted item to OrderDataBean and
 * calls the fragment's openOrderReview, so one handler type serves every fragment sharing that
 * base.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.data.payment.OrderDataBean;

final class OrderDataHandler implements rx.functions.Action1 {

    private final BaseRechargeFragment fragment;

    private OrderDataHandler(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(BaseRechargeFragment fragment) {
        return new OrderDataHandler(fragment);
    }

    @Override
    public void call(Object o) {
        fragment.openOrderReview((OrderDataBean) o);
    }
}
