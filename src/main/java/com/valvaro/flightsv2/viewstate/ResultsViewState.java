/*
 * Fulfils the restorable view-state contract for FlightsMessageView without keeping anything:
 * saving writes nothing to the bundle, restoring returns null, and applying leaves the view
 * unchanged.
 */
package com.valvaro.flightsv2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.view.FlightsMessageView;

public class ResultsViewState implements RestorableViewState<FlightsMessageView> {


    @Override
    public void saveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public RestorableViewState<FlightsMessageView> restoreInstanceState(Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void apply(FlightsMessageView view, boolean retained) {

    }
}
