/*
 * Converts a tap on a travellers filter label into an emission of its bound position on the
 * TravellersFilterAdapter subject, with the position fixed when the listener is made.
 */
package com.valvaro.outstationv2.adapter;

import android.view.View;

final class TravellersClickListener implements View.OnClickListener {
    private final TravellersFilterAdapter adapter;
    private final int position;

    private TravellersClickListener(TravellersFilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(TravellersFilterAdapter adapter, int position) {
        return new TravellersClickListener(adapter, position);
    }

    @Override public void onClick(View view) {
        adapter.clickListener.onNext(position);
    }
}
