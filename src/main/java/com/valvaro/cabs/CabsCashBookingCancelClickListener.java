/*
 * Click listener that holds one CabsCashBookingDialog and passes each click, with the clicked
 * view, to that dialog's static onSecondaryClick handler.
 */
package com.valvaro.cabs;

import android.view.View;

final class CabsCashBookingCancelClickListener implements View.OnClickListener {

    private final CabsCashBookingDialog dialog;

    private CabsCashBookingCancelClickListener(final CabsCashBookingDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Static factory. The constructor is private, so callers only ever receive a
     * View.OnClickListener.
     */
    public static View.OnClickListener create(final CabsCashBookingDialog dialog) {
        return new CabsCashBookingCancelClickListener(dialog);
    }

    @Override
    public void onClick(final View view) {
        CabsCashBookingDialog.onSecondaryClick(dialog, view);
    }
}
