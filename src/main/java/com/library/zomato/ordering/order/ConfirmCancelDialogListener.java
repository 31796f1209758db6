/*
 * Dialog button handler that confirms promo removal: starts a RemoveCouponTask, clears the promo
 * in the fragment, then leaves the screen unless credits are flagged as applied.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;
import android.os.AsyncTask;

class ConfirmCancelDialogListener implements DialogInterface.OnClickListener {

    final PaymentDetailsFragment fragment;

    ConfirmCancelDialogListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            RemoveCouponTask removeTask = new RemoveCouponTask(fragment);
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks rather than queue
            // behind them on the default serial executor.
            removeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            dialog.dismiss();
        }
        // Runs even when dialog is null, so the fragment's promo state is cleared either way.
        fragment.removePromo();

        // When isCreditsApplied is true, as RemovePromoClickListener sets it, the activity stays
        // open.
        if (!fragment.isCreditsApplied) {
            fragment.activity.onBackPressed();
        }
    }
}
