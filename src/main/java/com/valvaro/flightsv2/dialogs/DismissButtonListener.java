/*
 * Click listener that forwards every click and its view to the fragment's onCtaTwoClick; create
 * wraps the fragment and returns it typed as a plain View.OnClickListener, so the class itself
 * stays package-private.
 */
package com.valvaro.flightsv2.dialogs;

import android.view.View;

final class DismissButtonListener implements View.OnClickListener {

    private final FlightsTicketCancelDialogFragment fragment;

    private DismissButtonListener(FlightsTicketCancelDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(FlightsTicketCancelDialogFragment fragment) {
        return new DismissButtonListener(fragment);
    }

    @Override
    public void onClick(View view) {
        fragment.onCtaTwoClick(view);
    }
}
