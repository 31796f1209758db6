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
    public void a() {
        // Called with no arguments; it only asks the activity to refresh its orders.
        activity.refreshOrders();
    }

}
