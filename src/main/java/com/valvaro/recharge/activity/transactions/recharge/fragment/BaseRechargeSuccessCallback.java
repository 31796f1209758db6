/*
 * Rx Action1 bound to one BaseRechargeFragment: each emitted item is cast to OrderDataBean and
 * passed to the fragment's openOrderReview. An item of another type throws ClassCastException
 * before the fragment is reached.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.zalreto.data.payment.OrderDataBean;
import rx.functions.Action1;

final class BaseRechargeSuccessCallback implements Action1 {
    private final BaseRechargeFragment fragment;

    private BaseRechargeSuccessCallback(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeSuccessCallback(fragment);
    }

    @Override
    public void call(Object orderDataBean) {
        fragment.openOrderReview((OrderDataBean) orderDataBean);
    }
}
