/*
 * Adapts the OrderQuickPayCardView discard callback: create binds one RechargeActivityV2, and each
 * onDiscard call forwards to that activity's discardQuickPay.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.widget.OrderQuickPayCardView;

final class RechargeQuickPayListener implements OrderQuickPayCardView.DiscardListener {

    private final RechargeActivityV2 activity;

    private RechargeQuickPayListener(RechargeActivityV2 activity) {
        this.activity = activity;
    }

    public static OrderQuickPayCardView.DiscardListener create(RechargeActivityV2 activity) {
        return new RechargeQuickPayListener(activity);
    }

    @Override
    public void onDiscard() {
        activity.discardQuickPay();
    }
}
