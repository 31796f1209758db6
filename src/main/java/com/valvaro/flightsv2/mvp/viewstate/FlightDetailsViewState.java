/*
 * Keeps the last FlightDetails shown so the details screen can be rebuilt after its instance state
 * is lost. When saving, the model is wrapped with Parceler into the Bundle under DETAILS_KEY. When
 * restoring, it is unwrapped, and apply hands it back to the view.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.mvp.view.FlightDetailsView;

import org.parceler.Parcels;

public class FlightDetailsViewState implements RestorableViewState<FlightDetailsView> {

    private static final String TAG = FlightDetailsViewState.class.getSimpleName();
    private static final String DETAILS_KEY = "key_flights_details";
    private FlightDetails details;

    public void setDetails(FlightDetails details) {
        this.details = details;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG,"saveInstanceState");
        if(details!=null) {
            out.putParcelable(DETAILS_KEY, Parcels.wrap(details));
        }
    }

    @Override
    public RestorableViewState<FlightDetailsView> restoreInstanceState(Bundle in) {
        Logger.log(TAG,"restoreInstanceState");
        // The bundle must be non-null here. An absent key leaves the current details untouched and
        // still returns this view state.
        if(in.containsKey(DETAILS_KEY)) {
            details = Parcels.unwrap(in.getParcelable(DETAILS_KEY));
        }
        return this;
    }

    @Override
    public void apply(FlightDetailsView view, boolean retained) {
        Logger.log(TAG,"apply");
        if(details!=null) {
            view.showFlightDetails(details);
        }
    }
}
