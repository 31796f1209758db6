/*
 * Keeps the last BusBookingsData for a bookings view so that it survives a saved-state round trip.
 * The setter records the data, and saveInstanceState writes it into the Bundle through Parceler.
 * restoreInstanceState reads it back, and apply hands it to the view. While the data is null,
 * nothing is written or shown.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.mvp.contract.BookingsContract;

import org.parceler.Parcels;

public class BusBookingsViewState implements RestorableViewState<BookingsContract.BookingsView> {

    private static final String BUS_DATA_KEY = "bus_data";
    private BusBookingsData bookingsData;

    public void setBookingsData(BusBookingsData bookingsData) {
        this.bookingsData = bookingsData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        if (bookingsData != null) {
            out.putParcelable(BUS_DATA_KEY, Parcels.wrap(bookingsData));
        }
    }

    @Override
    public RestorableViewState<BookingsContract.BookingsView> restoreInstanceState(Bundle in) {
        // Returns this only when the key is present; null signals that no state was restored,
        // which is the case when the bundle was saved before any data was set.
        if (in != null && in.containsKey(BUS_DATA_KEY)) {
            bookingsData = Parcels.unwrap(in.getParcelable(BUS_DATA_KEY));
            return this;
        }

        return null;
    }

    @Override
    public void apply(BookingsContract.BookingsView view, boolean retained) {
        if (bookingsData != null) {
            view.showData(bookingsData);
        }
    }
}
