/*
 * Rx callback that keeps the activity from create and passes it, with the emitted value cast to
 * Void, to the static handleVoidResult; only null survives a cast to Void.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import rx.functions.Action1;

final class VoidResultAction implements Action1 {

    private final RechargeActivityV2 activity;

    private VoidResultAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivityV2 activity) {
        return new VoidResultAction(activity);
    }

    @Override
    public void call(Object aVoid) {
        RechargeActivityV2.handleVoidResult(activity, (Void) aVoid);
    }
}
