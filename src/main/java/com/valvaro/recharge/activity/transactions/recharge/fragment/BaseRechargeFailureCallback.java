package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class BaseRechargeFailureCallback implements Action1 {
    private final BaseRechargeFragment fragment;

    private BaseRechargeFailureCallback(BaseRechargeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BaseRechargeFragment fragment) {
        return new BaseRechargeFailureCallback(fragment);
    }

    @Override
    public void call(Object throwable) {
        // The item is cast to Throwable and sent to the fragment's shared order-request error handling.
        fragment.onOrderRequestError((Throwable) throwable);
    }
}
