/*
 * Rx Action1 bound to a BaseRechargeFragment that casts each emitted item to Throwable and passes
 * it to the fragment's onOrderRequestError; create returns a new bound instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class BaseRechargeStatusCallback implements Action1 {
    private final BaseRechargeFragment fragment;

    private BaseRechargeStatusCallback(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeStatusCallback(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onOrderRequestError((Throwable) throwable);
    }
}
