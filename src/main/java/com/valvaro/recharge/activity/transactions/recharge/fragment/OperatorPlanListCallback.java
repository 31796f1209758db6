/*
 * Rx Action1 bound to a RechargeOperatorFragment: each emitted item is cast to an OperatorItem
 * array and passed, with the fragment, to the static onOperatorsLoaded. create builds one instance
 * per fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;

import rx.functions.Action1;

final class OperatorPlanListCallback implements Action1 {
    private final RechargeOperatorFragment fragment;

    private OperatorPlanListCallback(RechargeOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeOperatorFragment fragment) {
        return new OperatorPlanListCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeOperatorFragment.onOperatorsLoaded(fragment, (OperatorItem[]) o);
    }
}
