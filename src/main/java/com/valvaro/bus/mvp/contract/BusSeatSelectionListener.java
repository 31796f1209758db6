/*
 * Reports a selected seat with its trip id and adapter position.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.mvp.model.seat.BusSeatingModel;

public interface BusSeatSelectionListener {

    void onSeatSelected(final String tripId, final BusSeatingModel.BusSeat seat, final int adpPosition);
}
