/*
 * Carries BusETicketResponseModel for the e-ticket view through instance-state saving. The setter
 * stores the ticket, saveInstanceState Parceler-wraps it into the Bundle, and restoreInstanceState
 * unwraps it. apply shows it on the view, with both saving and applying logged.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.ETicketContract;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;

import org.parceler.Parcels;

public class BusETicketViewState implements RestorableViewState<ETicketContract.ETicketView> {
    private static final String TAG = BusETicketViewState.class.getSimpleName();

    private static final String BUS_ETICKET_KEY = "bus_eticket_data";

    private BusETicketResponseModel eTicket;

    public void setETicket(BusETicketResponseModel eTicket) {
        this.eTicket = eTicket;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Logs the Bundle as it stands before the ticket is written.
        log("saveInstanceState" + out);
        // A null ticket adds no key, which makes restoreInstanceState return null for that bundle.
        if (eTicket != null) {
            out.putParcelable(BUS_ETICKET_KEY, Parcels.wrap(eTicket));
        }

    }

    @Override
    public RestorableViewState<ETicketContract.ETicketView> restoreInstanceState(Bundle in) {
        // Only a non-null bundle that contains the key yields this; every other case returns null.
        if (in != null && in.containsKey(BUS_ETICKET_KEY)) {
            eTicket = Parcels.unwrap(in.getParcelable(BUS_ETICKET_KEY));
            return this;
        }

        return null;
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    public void apply(ETicketContract.ETicketView view, boolean retained) {
        log("apply");
        // Shown regardless of the retained flag, but only when a ticket exists.
        if (eTicket != null) {
            view.showData(eTicket);
        }
    }
}
