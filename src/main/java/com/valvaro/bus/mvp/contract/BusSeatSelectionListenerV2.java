/*
 * Seat-selection callback for the V2 seating model, without any adapter position.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;

public interface BusSeatSelectionListenerV2 {

    void onSeatSelected(final String tripId, final BusSeatingModelV2.BusSeat seat);
}
