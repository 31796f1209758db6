/*
 * Preserves BusSeatingModelV2 for the seating view across saved state. The setter stores the
 * model, and saveInstanceState writes it into the Bundle with Parceler. restoreInstanceState
 * returns early with null when it cannot find the key, and apply shows the model if one exists.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.SeatingV2Contract;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

import org.parceler.Parcels;

public class BusSeatingV2ViewState implements RestorableViewState<SeatingV2Contract.SeatingV2View> {
    private static final String BUS_SEAT_KEY = "bus_seat_data";

    private BusSeatingModelV2 seating;

    public void setSeating(BusSeatingModelV2 seating) {
        this.seating = seating;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // A null model writes nothing, so a later restore finds no key.
        if (seating != null) {
            out.putParcelable(BUS_SEAT_KEY, Parcels.wrap(seating));
        }

    }

    @Override
    public RestorableViewState<SeatingV2Contract.SeatingV2View> restoreInstanceState(Bundle in) {
        // An early return covers both a null bundle and a missing key, and only then is the model
        // unwrapped.
        if (in == null || !in.containsKey(BUS_SEAT_KEY)) {
            return null;
        }
        seating = Parcels.unwrap(in.getParcelable(BUS_SEAT_KEY));
        return this;
    }

    @Override
    public void apply(SeatingV2Contract.SeatingV2View view, boolean retained) {
        // The retained flag is unused; showData runs only for a present model.
        if (seating != null) {
            view.showData(seating);
        }
    }
}
