package com.library.zomato.ordering.payments;

import android.content.DialogInterface;

/**
 * Dialog click listener for the payment WebView that only dismisses the dialog.
 */
class PaymentWebviewDismissListener implements DialogInterface.OnClickListener{

    final PaymentWebview webview;

    PaymentWebviewDismissListener(PaymentWebview webview) {
        this.webview = webview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only dismisses the dialog; the WebView and activity stay as they are.
        dialog.dismiss();
    }
}
