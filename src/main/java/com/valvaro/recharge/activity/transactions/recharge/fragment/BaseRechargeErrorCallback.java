/*
 * Adapts an Rx Action1 to a BaseRechargeFragment: each emitted item is cast to Throwable and
 * handed to the fragment's onOrderRequestError, and create binds a new instance to one fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class BaseRechargeErrorCallback implements Action1 {
    private final BaseRechargeFragment fragment;

    private BaseRechargeErrorCallback(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeErrorCallback(fragment);
    }

    @Override
    public void call(Object throwable) {
        fragment.onOrderRequestError((Throwable) throwable);
    }
}
