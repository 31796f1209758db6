/*
 * Negative button of the call dialog: it only cancels the dialog, so no event is reported and no
 * dialer opens.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CallClickListener parent;
    CancelDialogListener(CallClickListener l) {
        super();
        this.parent = l;
    }
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
