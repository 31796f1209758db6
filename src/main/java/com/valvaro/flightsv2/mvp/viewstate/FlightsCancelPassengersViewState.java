/*
 * Carries the cancellation passenger-details response across instance-state loss for the
 * cancel-passengers screen. setCancelPassengersDetails records the response, and saveInstanceState
 * wraps it with Parceler under CANCEL_PASSENGERS_KEY when present. restoreInstanceState unwraps it
 * from the same key, and apply replays it through showAnimatedData. The getter returns the held
 * response, which is null until one is set or restored.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import com.valvaro.flightsv2.mvp.view.FlightsCancelPassengerDetailsView;

import org.parceler.Parcels;

/**
 * View State object for Cancel Passengers Details
 */
public class FlightsCancelPassengersViewState implements RestorableViewState<FlightsCancelPassengerDetailsView> {
    private final String TAG = FlightsCancelPassengersViewState.class.getSimpleName();
    private final String CANCEL_PASSENGERS_KEY="cancel_passengers_details";
    private FlightsCancelPassengerDetailsResponse cancelPassengersDetails;
    public void setCancelPassengersDetails(FlightsCancelPassengerDetailsResponse cancelPassengersDetails) {
        this.cancelPassengersDetails = cancelPassengersDetails;
    }

    public FlightsCancelPassengerDetailsResponse getCancelPassengersDetails() {
        return cancelPassengersDetails;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG,"saveInstanceState");
        if(cancelPassengersDetails!=null) {
            out.putParcelable(CANCEL_PASSENGERS_KEY,Parcels.wrap(cancelPassengersDetails));
        }
    }

    @Override
    public RestorableViewState<FlightsCancelPassengerDetailsView> restoreInstanceState(Bundle in) {
        Logger.log(TAG,"restoreInstanceState");
        // A null bundle returns null. Otherwise, a missing key keeps the current response and this
        // view state is returned.
        if(in==null) { return null;}
        else
        if(in.containsKey(CANCEL_PASSENGERS_KEY)) {
            this.cancelPassengersDetails = Parcels.unwrap(in.getParcelable(CANCEL_PASSENGERS_KEY));
        }
        return this;
    }

    @Override
    public void apply(FlightsCancelPassengerDetailsView view, boolean retained) {
        Logger.log(TAG,"apply");
        // apply does nothing unless a response was set or restored, so calling it before data
        // arrives leaves the view untouched.
        if(cancelPassengersDetails!=null) {
            view.showAnimatedData(cancelPassengersDetails);
        }
    }
}
