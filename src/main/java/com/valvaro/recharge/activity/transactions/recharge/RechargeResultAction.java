package com.valvaro.recharge.activity.transactions.recharge;



/**
 * Passes each emitted recharge result to the activity it was created with.
 */
final class RechargeResultAction implements rx.functions.Action1 {

    private final RechargeActivityV2 activity;

    private RechargeResultAction(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(RechargeActivityV2 activity) {
        return new RechargeResultAction(activity);
    }

    @Override
    public void call(Object recharge) {
        // The cast requires a RechargeOperatorInfo item; a different type throws before the activity
        // handler runs.
        activity.handleRechargeResult((RechargeOperatorInfo) recharge);
    }
}
