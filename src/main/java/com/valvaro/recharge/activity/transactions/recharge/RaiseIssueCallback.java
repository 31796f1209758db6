package com.valvaro.recharge.activity.transactions.recharge;

final class RaiseIssueCallback implements i.d.b_2 {

    private final RaiseRechargeIssueActivity activity;

    private RaiseIssueCallback(RaiseRechargeIssueActivity activity) {
        this.activity = activity;
    }

    public static i.d.b_2 create(RaiseRechargeIssueActivity activity) {
        return new RaiseIssueCallback(activity);
    }

    @Override
    public void a() {
        // Called with no arguments; it only asks the activity to refresh its orders.
        activity.refreshOrders();
    }

}
