/*
 * Forwards a click on a traveller option row to the adapter's selection subject, sending that
 * row's position.
 */
package com.valvaro.hotels.adapters;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final HotelTravellerAdapter adapter;
    private final int position;

    private ItemClickListener(HotelTravellerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(HotelTravellerAdapter adapter, int position) {
        return new ItemClickListener(adapter, position);
    }

    @Override
    public void onClick(View view) {
        // Reaches the package-private subject directly, and the subscriber decides what selection
        // follows.
        adapter.selectionSubject.onNext(position);
    }
}
