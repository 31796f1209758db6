/*
 * OK-button handler for the closed-item dialog; its onClick is empty, so pressing OK only
 * dismisses the dialog.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class ClosedItemDialogOkListener implements android.content.DialogInterface.OnClickListener {

    final ClosedItemDialogListener owner;

    ClosedItemDialogOkListener(ClosedItemDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
