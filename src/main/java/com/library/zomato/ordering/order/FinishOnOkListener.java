/*
 * Positive-button handler for the recharge failure dialog: it sets result code 79 on the recharge
 * fragment's activity and finishes that activity.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class FinishOnOkListener implements DialogInterface.OnClickListener {
    final WalletRechargeTask task;

    FinishOnOkListener(WalletRechargeTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int which) {
        task.fragment.activity.setResult(79);
        task.fragment.activity.finish();
    }
}
