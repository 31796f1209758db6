/*
 * Stores the cancellation-modes model for the cancel-modes screen so it survives instance-state
 * loss. The model is saved with Parceler under CANCEL_MODES_KEY only when set, and restored from
 * the same key. apply replays it to the view through showAnimatedData.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.mvp.view.FlightsCancelModesView;

import org.parceler.Parcels;

/**
 * View State object for Cancel Modes 
 */
public class FlightsCancelModesViewState implements RestorableViewState<FlightsCancelModesView> {
    private final String TAG = FlightsCancelModesView.class.getSimpleName();
    private final String CANCEL_MODES_KEY = "cancel_modes_key";

    private FlightsCancelModesModel cancelModes;

    /**
     * Returns the stored model, which is null until set or restored.
     */
    public FlightsCancelModesModel getCancelModes() {
        return cancelModes;
    }

    public void setCancelModes(FlightsCancelModesModel cancelModes) {
        this.cancelModes = cancelModes;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG, "saveInstanceState");
        if (cancelModes != null) {
            out.putParcelable(CANCEL_MODES_KEY, Parcels.wrap(cancelModes));
        }
    }

    @Override
    public RestorableViewState<FlightsCancelModesView> restoreInstanceState(Bundle in) {
        Logger.log(TAG, "restoreInstanceState");
        // A null bundle returns null. A bundle without the key returns this view state with
        // cancelModes unchanged.
        if (in == null) {
            return null;
        } else if (in.containsKey(CANCEL_MODES_KEY)) {
            this.cancelModes = Parcels.unwrap(in.getParcelable(CANCEL_MODES_KEY));
        }
        return this;
    }

    @Override
    public void apply(FlightsCancelModesView view, boolean retained) {
        Logger.log(TAG, "apply");
        // With no model set or restored, apply leaves the view untouched.
        if (cancelModes != null) {
            view.showAnimatedData(cancelModes);
        }
    }
}
