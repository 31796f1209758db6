/*
 * Adapts a FlightsTicketSoldByView.SoldByClickListener to Android's View.OnClickListener. create
 * wraps the target, and each click passes the target and the clicked view to the static
 * FlightsTicketSoldByView.onSoldByClicked.
 */
package com.valvaro.flightsv2.mvp.view;

import android.view.View;

final class TicketSoldByClickListener implements View.OnClickListener {

    private final FlightsTicketSoldByView.SoldByClickListener target;

    private TicketSoldByClickListener(FlightsTicketSoldByView.SoldByClickListener target) {
        this.target = target;
    }

    public static View.OnClickListener create(FlightsTicketSoldByView.SoldByClickListener target) {
        return new TicketSoldByClickListener(target);
    }

    @Override public void onClick(View view) {
        FlightsTicketSoldByView.onSoldByClicked(target, view);
    }
}
