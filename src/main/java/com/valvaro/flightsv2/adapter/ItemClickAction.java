/*
 * Handles a tapped row position coming from the flight list's click stream. Positions inside the
 * current list update the adapter's selection and emit the flight with the trip type on
 * selectionSubject. Other positions are only logged. It reads and calls the adapter's
 * package-visible members directly.
 */
package com.valvaro.flightsv2.adapter;

import android.support.v4.util.Pair;

import com.zalreto.utilities.Logger;

import rx.functions.Action1;

final class ItemClickAction implements Action1 {

    private final FlightListAdapter listener;

    private ItemClickAction(FlightListAdapter listener) {
        this.listener = listener;
    }

    public static Action1 create(FlightListAdapter listener) {
        return new ItemClickAction(listener);
    }

    @Override
    public void call(Object pos) {
        Integer index = (Integer) pos;
        // Example: with 10 flights, positions 0 to 9 select a flight, while -1 or 10 are only
        // logged.
        if (index >= 0 && index < listener.flights.size()) {
            listener.selectItem(index);
            listener.selectionSubject.onNext(new Pair<>(listener.flights.get(index), listener.tripType));
        } else {
            Logger.debug(listener.TAG, "subScribeItemClick selected pos= " + index);
        }
    }
}
