/*
 * Click listener that ties a presenter to one dialog, so that a tap hands the presenter, that
 * dialog and the tapped view to the presenter's static payment-OK handler.
 */
package com.valvaro.cabs.v2;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private final CabBookingOptionsPresenter owner;
    private final AlertDialog dialog;

    private ItemClickListener(CabBookingOptionsPresenter owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Each call builds a new listener, because the constructor is private.
     */
    public static View.OnClickListener create(CabBookingOptionsPresenter owner, AlertDialog dialog) {
        return new ItemClickListener(owner, dialog);
    }

    @Override
    public void onClick(View view) {
        CabBookingOptionsPresenter.onPaymentOkClick(owner, dialog, view);
    }
}
