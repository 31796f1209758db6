/*
 * Holds the FlightETicketModel for the e-ticket screen across instance-state loss. setETicket
 * records the ticket and saveInstanceState writes it through Parceler when present.
 * restoreInstanceState reads it back and apply redisplays it on the view.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.mvp.contract.ETicketContract;

import org.parceler.Parcels;

public class FlightETicketViewState implements RestorableViewState<ETicketContract.ETicketView> {
    private static final String TAG = FlightETicketViewState.class.getSimpleName();
    /**
     * Saving and restoring both use this key, so a bundle saved under any other key restores as
     * null.
     */
    private static final String ETICKET_DATA_KEY = "bus_eticket_data";

    private FlightETicketModel eTicket;

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    public void setETicket(FlightETicketModel eTicket) {
        this.eTicket = eTicket;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if(eTicket!=null) {
            out.putParcelable(ETICKET_DATA_KEY, Parcels.wrap(this.eTicket));
        }
    }

    @Override
    public RestorableViewState<ETicketContract.ETicketView> restoreInstanceState(Bundle in) {
        // Unlike the other view states, this one returns null both for a null bundle and for a
        // bundle without the ticket, rather than returning itself.
        if (in == null || !in.containsKey(ETICKET_DATA_KEY)) {
            return null;
        }
        this.eTicket = Parcels.unwrap(in.getParcelable(ETICKET_DATA_KEY));
        return this;
    }

    @Override
    public void apply(ETicketContract.ETicketView view, boolean retained) {
        log("apply");
        if(eTicket!=null) {
            view.showETicket(eTicket);
        }
    }

    public FlightETicketModel getETicket() {
        return eTicket;
    }
}
