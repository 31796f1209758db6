/*
 * Keeps the traveller-details data and the related FlightDetails for the travellers screen across
 * instance-state loss. Both values are saved with Parceler under separate public keys, each only
 * when non-null, and each is restored from whichever of those keys exist. apply shows only the
 * travellers data. The flight details are available to callers through getDetails and are never
 * pushed to the view here.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import com.valvaro.flightsv2.mvp.contract.TravellersDetailsContract;

import org.parceler.Parcels;

public class FlightsTravellersViewState implements RestorableViewState<TravellersDetailsContract.TravellersDetailsView> {

    private static final String TAG = FlightsTravellersViewState.class.getSimpleName();

    private FlightsTravellersDetailsData travellersData;
    private FlightDetails details;
    /**
     * These public keys let other code read the same bundle entries. Each key must stay distinct,
     * or one value would overwrite the other in the bundle.
     */
    public static final String TRAVELLERS_DATA_KEY = "flights_travellers_data";
    public static final String DETAILS_DATA_KEY = "flights_details_data";

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG,"saveInstanceState");
        if(travellersData!=null) {
            out.putParcelable(TRAVELLERS_DATA_KEY, Parcels.wrap(travellersData));
        }
        if(details!=null) {
            out.putParcelable(DETAILS_DATA_KEY, Parcels.wrap(details));
        }
    }

    @Override
    public RestorableViewState<TravellersDetailsContract.TravellersDetailsView> restoreInstanceState(Bundle in) {
        Logger.log(TAG,"restoreInstanceState");
        // A null bundle returns null. Otherwise, either value may be restored on its own, and a
        // missing key keeps that field's current value.
        if(in==null) { return null;}
        else { if(in.containsKey(TRAVELLERS_DATA_KEY)) {
            this.travellersData = Parcels.unwrap(in.getParcelable(TRAVELLERS_DATA_KEY));
            }
            if(in.containsKey(DETAILS_DATA_KEY)) {
                this.details = Parcels.unwrap(in.getParcelable(DETAILS_DATA_KEY));
            }
        }

        return this;
    }

    @Override
    public void apply(TravellersDetailsContract.TravellersDetailsView view, boolean retained) {
        Logger.log(TAG,"apply");
        // Nothing is shown when only the flight details exist.
        if(travellersData!=null) {
            view.showAnimatedData(travellersData);
        }
    }

    public FlightsTravellersDetailsData getTravellersData() {
        return travellersData;
    }

    public FlightDetails getDetails() {
        return details;
    }

    public void setTravellersData(FlightsTravellersDetailsData travellersData) {
        this.travellersData = travellersData;
    }

    public void setDetails(FlightDetails details) {
        this.details = details;
    }
}
