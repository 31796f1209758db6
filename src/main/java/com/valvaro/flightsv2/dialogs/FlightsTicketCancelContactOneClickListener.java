/*
 * A view click listener that create builds around one FlightsTicketCancelDialogFragment. Each
 * click passes the first contact's deeplink to the fragment's openDeeplink, which tracks and
 * routes a non-empty link and only logs an empty one.
 */
package com.valvaro.flightsv2.dialogs;

import android.view.View;

final class FlightsTicketCancelContactOneClickListener implements View.OnClickListener {
    private final FlightsTicketCancelDialogFragment fragment;

    private FlightsTicketCancelContactOneClickListener(FlightsTicketCancelDialogFragment flightsTicketCancelDialogFragment) {
        this.fragment = flightsTicketCancelDialogFragment;
    }

    public static View.OnClickListener create(FlightsTicketCancelDialogFragment flightsTicketCancelDialogFragment) {
        return new FlightsTicketCancelContactOneClickListener(flightsTicketCancelDialogFragment);
    }

    @Override
    public void onClick(View view) {
        this.fragment.openDeeplink(this.fragment.cancelModel.contacts.get(0).deeplink);
    }
}
