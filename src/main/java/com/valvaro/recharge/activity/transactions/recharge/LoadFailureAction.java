/*
 * Rx callback bound to one RechargeActivityV2 at create; call casts each emitted value to
 * Throwable and hands it with that activity to the static handleLoadFailure.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class LoadFailureAction implements Action1 {

    private final RechargeActivityV2 activity;

    private LoadFailureAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new LoadFailureAction(activity);
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.handleLoadFailure(activity, (Throwable) throwable);
    }
}
