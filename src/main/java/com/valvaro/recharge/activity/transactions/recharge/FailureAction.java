/*
 * Rx callback that keeps the activity given to create and, for each emitted value, casts it to
 * Throwable and passes both to the static RechargeActivityV2.handleFailure.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class FailureAction implements Action1 {

    private final RechargeActivityV2 activity;

    private FailureAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new FailureAction(activity);
    }

    @Override
    public void call(Object throwable) {
        RechargeActivityV2.handleFailure(activity, (Throwable) throwable);
    }
}
