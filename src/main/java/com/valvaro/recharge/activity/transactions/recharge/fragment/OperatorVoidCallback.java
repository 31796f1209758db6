/*
 * Rx Action1 that casts each emitted item to Void and passes it, with the bound
 * RechargeOperatorFragment, to the static onNavigationClicked; create binds a new instance.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import rx.functions.Action1;

final class OperatorVoidCallback implements Action1 {
    private final RechargeOperatorFragment fragment;

    private OperatorVoidCallback(RechargeOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeOperatorFragment fragment) {
        return new OperatorVoidCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeOperatorFragment.onNavigationClicked(fragment, (Void) o);
    }
}
