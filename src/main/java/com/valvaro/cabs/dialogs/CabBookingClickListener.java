/*
 * Turns each click on a view into a call to CabBookingDialog.access$4400, passing the dialog
 * captured at creation together with the clicked view.
 */
package com.valvaro.cabs.dialogs;

import android.view.View;

final class CabBookingClickListener implements View.OnClickListener {

    private final CabBookingDialog dialog;

    private CabBookingClickListener(CabBookingDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(CabBookingDialog dialog) {
        return new CabBookingClickListener(dialog);
    }

    @Override
    public void onClick(View view) {
        CabBookingDialog.access$4400(dialog, view);
    }
}
