/*
 * Click listener that hands every click, with its view, to the fragment's onCtaOneClick; the
 * fragment is fixed at creation through create, the only public way to build one.
 */
package com.valvaro.flightsv2.dialogs;

import android.view.View;

final class ConfirmButtonListener implements View.OnClickListener {

    private final FlightsTicketCancelDialogFragment fragment;

    private ConfirmButtonListener(FlightsTicketCancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FlightsTicketCancelDialogFragment fragment) {
        return new ConfirmButtonListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onCtaOneClick(view);
    }
}
