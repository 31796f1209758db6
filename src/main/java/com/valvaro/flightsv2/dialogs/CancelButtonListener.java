/*
 * Click listener that forwards each click, with the clicked view, to the fragment's onCancelClick;
 * instances come only through create, since the constructor is private.
 */
package com.valvaro.flightsv2.dialogs;

import android.view.View;

final class CancelButtonListener implements View.OnClickListener {

    private final FlightsTicketCancelDialogFragment fragment;

    private CancelButtonListener(FlightsTicketCancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FlightsTicketCancelDialogFragment fragment) {
        return new CancelButtonListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onCancelClick(view);
    }
}
