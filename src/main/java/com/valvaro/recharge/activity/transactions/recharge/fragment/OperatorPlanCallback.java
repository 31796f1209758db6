/*
 * Rx Action1 bound to a RechargeOperatorFragment: each emitted item is cast to OperatorItem and
 * passed, with the fragment, to the static onOperatorClicked. create builds a new instance for one
 * fragment.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;

import rx.functions.Action1;

final class OperatorPlanCallback implements Action1 {
    private final RechargeOperatorFragment fragment;

    private OperatorPlanCallback(RechargeOperatorFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(RechargeOperatorFragment fragment) {
        return new OperatorPlanCallback(fragment);
    }

    @Override
    public void call(Object o) {
        RechargeOperatorFragment.onOperatorClicked(fragment, (OperatorItem) o);
    }
}
