package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

/**
 * Rx callback that casts its value to rx.Observable and passes it to RechargeActivityV2.updateState.
 */
final class RechargeStateAction implements Action1 {

    private final RechargeActivityV2 activity;

    private RechargeStateAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new RechargeStateAction(activity);
    }

    @Override
    public void call(Object o) {
        RechargeActivityV2.updateState(activity, (rx.Observable) o);
    }
}
