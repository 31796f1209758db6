package com.library.zomato.ordering.payments;

import android.content.DialogInterface;

/**
 * Dialog click listener for the payment WebView that does nothing.
 */
class PaymentWebviewCancelListener implements DialogInterface.OnClickListener{

    final PaymentWebview webview;

    PaymentWebviewCancelListener(PaymentWebview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // nothing to do here
    }
}
