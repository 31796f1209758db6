/*
 * Adapts an Rx Action1 to a BaseRechargeFragment: each emitted item is cast to OrderDataBean and
 * passed to the fragment's openOrderReview. The create factory binds a new instance to the given
 * fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class BaseRechargeOrderCallback implements Action1 {
    private final BaseRechargeFragment fragment;

    private BaseRechargeOrderCallback(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeOrderCallback(fragment);
    }

    @Override
    public void call(Object orderDataBean) {
        fragment.openOrderReview((OrderDataBean) orderDataBean);
    }
}
