/*
 * Keeps the trip details model across Android state saving and reapplies it to the view through
 * showData. The model is parcelled under one key only when it is set. Restoring requires that key
 * and otherwise returns null, and apply skips the view when no model exists.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2TripDetailsContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;

import org.parceler.Parcels;

public class TripDetailsViewState implements RestorableViewState<OutstationV2TripDetailsContract.TripDetailsView> {

    private static final String KEY_TRIP_DETAILS_DATA = "os_trip_details_data";
    private static final String TAG = TripDetailsViewState.class.getSimpleName();

    private OutstationV2TripDetailsModel tripDetailsModel;

    public void setTripDetailsModel(OutstationV2TripDetailsModel tripDetailsModel) {
        this.tripDetailsModel = tripDetailsModel;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if(tripDetailsModel!=null){
            out.putParcelable(KEY_TRIP_DETAILS_DATA, Parcels.wrap(tripDetailsModel));
        }

    }

    @Override
    public RestorableViewState<OutstationV2TripDetailsContract.TripDetailsView> restoreInstanceState(Bundle in) {
        // On a null Bundle or a missing key, the existing model is kept and null is returned, so
        // the caller treats the state as not restored.
        if(in==null || !in.containsKey(KEY_TRIP_DETAILS_DATA)){
            return null;
        }
        tripDetailsModel = (OutstationV2TripDetailsModel) Parcels.unwrap(in.getParcelable(KEY_TRIP_DETAILS_DATA));
        return this;
    }

    @Override
    public void apply(OutstationV2TripDetailsContract.TripDetailsView tripDetailsView, boolean reload) {
        log("apply");
        // A view state created fresh without setTripDetailsModel holds null, so the view is left
        // untouched.
        if(tripDetailsModel!=null){
            tripDetailsView.showData(tripDetailsModel);
        }

    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

}
