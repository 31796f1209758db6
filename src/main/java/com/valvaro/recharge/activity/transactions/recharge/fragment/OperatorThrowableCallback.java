/*
 * Rx Action1 that casts each emitted item to Throwable and passes it, along with the bound
 * RechargeOperatorFragment, to the static onOperatorsLoadError; create binds a new instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class OperatorThrowableCallback implements Action1 {
    private final RechargeOperatorFragment fragment;

    private OperatorThrowableCallback(RechargeOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeOperatorFragment fragment) {
        return new OperatorThrowableCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeOperatorFragment.onOperatorsLoadError(fragment, (Throwable) o);
    }
}
