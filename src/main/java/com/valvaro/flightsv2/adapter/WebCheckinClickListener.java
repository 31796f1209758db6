/*
 * Click handler for one airline row. It keeps the adapter, the row's holder and the position it
 * was bound at. On click, it asks the adapter to open web check-in for that position, using the
 * context of the holder's container view and the adapter's current airline list.
 */
package com.valvaro.flightsv2.adapter;

import android.view.View;

import com.valvaro.flightsv2.view.viewholder.AirlineViewHolder;

final class WebCheckinClickListener implements View.OnClickListener {

    private final FlightsWebCheckinAdapter adapter;
    private final AirlineViewHolder holder;
    private final int position;

    private WebCheckinClickListener(FlightsWebCheckinAdapter adapter, AirlineViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    public static View.OnClickListener create(FlightsWebCheckinAdapter adapter, AirlineViewHolder holder, int position) {
        return new WebCheckinClickListener(adapter, holder, position);
    }

    @Override
    public void onClick(View v) {
        adapter.openWebCheckin(holder.container.getContext(),adapter.airlines, position);
    }
}
