/*
 * Dialog button handler for the payment details screen that only closes the dialog in which the
 * button was pressed.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final PaymentDetailsFragment fragment;

    DialogDismissListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null dialog is skipped, so the press then does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
