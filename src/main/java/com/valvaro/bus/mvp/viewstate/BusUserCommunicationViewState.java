/*
 * Holds BusUserCommunicationModel for the traveller view so that it survives instance-state
 * saving. The setter records it, saveInstanceState Parceler-wraps it into the Bundle, and
 * restoreInstanceState unwraps it. apply hands it to the view. A null model is neither saved nor
 * shown.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.TravellerContract;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;

import org.parceler.Parcels;

public class BusUserCommunicationViewState implements RestorableViewState<TravellerContract.TravellerView> {

    private static final String BUS_DATA_KEY = "bus_data";
    private BusUserCommunicationModel userCommunication;

    public void setUserCommunication(BusUserCommunicationModel userCommunication) {
        this.userCommunication = userCommunication;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Skipping a null model leaves the key absent, so restoring returns null.
        if (userCommunication != null) {
            out.putParcelable(BUS_DATA_KEY, Parcels.wrap(userCommunication));
        }
    }

    @Override
    public RestorableViewState<TravellerContract.TravellerView> restoreInstanceState(Bundle in) {
        // Returns this only when the bundle has the key; otherwise null, and the current model
        // stays as it was.
        if (in != null && in.containsKey(BUS_DATA_KEY)) {
            userCommunication = Parcels.unwrap(in.getParcelable(BUS_DATA_KEY));
            return this;
        }

        return null;
    }

    @Override
    public void apply(TravellerContract.TravellerView view, boolean retained) {
        // showData runs whenever a model is held; the retained flag is ignored.
        if (userCommunication != null) {
            view.showData(userCommunication);
        }
    }
}
