/*
 * OK-button handler for the closed-restaurant dialog; its empty onClick leaves closing to the
 * dialog's default button behaviour.
 */
package com.library.zomato.ordering.order;

import android.content.DialogInterface;

class ClosedDialogOkListener implements DialogInterface.OnClickListener {

    final ClosedRestaurantDialogListener owner;

    ClosedDialogOkListener(ClosedRestaurantDialogListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
