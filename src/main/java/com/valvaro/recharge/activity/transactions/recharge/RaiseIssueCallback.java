package com.valvaro.recharge.activity.transactions.recharge;

final class RaiseIssueCallback implements rx.functions.Action0 {

    private final RaiseRechargeIssueActivity activity;

    private RaiseIssueCallback(RaiseRechargeIssueActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action0 create(RaiseRechargeIssueActivity activity) {
        return new RaiseIssueCallback(activity);
    }

    @Override
    public void call() {
        // Called when the orders request ends either way; it hides the loader the request showed.
        activity.hideLoader();
    }

}
