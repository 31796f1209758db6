/*
 * Preserves BusSeatingModel for the seating view across saved state. The setter stores the model,
 * saveInstanceState Parceler-wraps it into the Bundle, and restoreInstanceState unwraps it after
 * an early null return when the key is absent. apply shows the model when one is held.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.SeatingContract;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

import org.parceler.Parcels;

public class BusSeatingViewState implements RestorableViewState<SeatingContract.SeatingView> {
    private static final String BUS_SEAT_KEY = "bus_seat_data";

    private BusSeatingModel seating;

    public void setSeating(BusSeatingModel seating) {
        this.seating = seating;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written when no model is set, so restore then returns null.
        if (seating != null) {
            out.putParcelable(BUS_SEAT_KEY, Parcels.wrap(seating));
        }

    }

    @Override
    public RestorableViewState<SeatingContract.SeatingView> restoreInstanceState(Bundle in) {
        // Returns null on a null bundle or a missing key and leaves seating unchanged.
        if (in == null || !in.containsKey(BUS_SEAT_KEY)) {
            return null;
        }

        seating = Parcels.unwrap(in.getParcelable(BUS_SEAT_KEY));
        return this;
    }

    @Override
    public void apply(SeatingContract.SeatingView view, boolean retained) {
        // The model is shown regardless of the retained flag, as long as it is non-null.
        if (seating != null) {
            view.showData(seating);
        }
    }
}
