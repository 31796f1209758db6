package com.library.zomato.ordering.payments;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Dialog click listener that marks the transaction pending, starts a
 * CancelTransactionTask when a track id is set, dismisses the dialog and goes
 * back in the activity.
 */
class PaymentWebviewExitListener implements DialogInterface.OnClickListener{

    final PaymentWebview webview;

    PaymentWebviewExitListener(PaymentWebview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pending flag is set before any cancel request starts or the activity goes back.
        webview.transactionPending=true;
        // A cancel request needs a non-blank track id; without one the activity still goes back.
        if(webview.trackId!=null&&webview.trackId.trim().length()>0)
        {
            //cancel transaction
            new CancelTransactionTask(webview).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        dialog.dismiss();
        webview.activity.onBackPressed();
    }
}
