package com.library.zomato.ordering.payments;

import android.content.DialogInterface;

/**
 * "OK" click listener on the dialog shown by PaymentWebViewClient. It does
 * nothing itself.
 */
class AuthDialogOkListener implements DialogInterface.OnClickListener {

    final PaymentWebViewClient client;

    AuthDialogOkListener(PaymentWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //do nothing
    }
}
