/*
 * Runnable that defers a call to RaiseRechargeIssueActivity.fetchUserOrders with two strings
 * captured at creation. The strings keep the order given to create, and the call happens on
 * whichever thread runs this.
 */
package com.valvaro.recharge.activity.transactions.recharge;

final class RaiseIssueRunnable implements Runnable {

    private final RaiseRechargeIssueActivity activity;
    private final String first;
    private final String second;

    private RaiseIssueRunnable(RaiseRechargeIssueActivity activity,
                       String first,
                       String second) {
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    public static Runnable create(RaiseRechargeIssueActivity activity, String first, String second) {
        return new RaiseIssueRunnable(activity, first, second);
    }

    @Override
    public void run() {
        activity.fetchUserOrders(first, second);
    }
}
