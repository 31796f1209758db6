/*
 * Mosby restorable view state for the cab tracking view that keeps nothing: saving writes nothing
 * to the Bundle, restoring returns null and applying leaves the view untouched.
 */
package com.valvaro.cabs.v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cabs.v2.contract.CabTrackingContract;

public class CabsDataViewState implements RestorableViewState<CabTrackingContract.TrackingView> {

    @Override
    public void saveInstanceState(@NonNull Bundle outstate) {
    }

    @Override
    public RestorableViewState<CabTrackingContract.TrackingView> restoreInstanceState(Bundle state) {
        return null;
    }

    @Override
    public void apply(CabTrackingContract.TrackingView view, boolean retained) {

    }

}
