/*
 * Keeps the latest UpcomingRide across state save and restore. setRide records it,
 * saveInstanceState wraps it with Parceler into the bundle, restoreInstanceState unwraps it, and
 * apply shows it on the view.
 */
package com.valvaro.cabs.views;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cabs.data.UpcomingRide;

import org.parceler.Parcels;

public class UpcomingRideViewState implements RestorableViewState<UpcomingRideView> {

    private static final String KEY_RIDE_DATA = "upcoming_ride_data";
    private UpcomingRide ride;

    public void setRide(UpcomingRide ride) {
        this.ride = ride;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written when no ride is set, so a later restore finds no key.
        if (ride != null)
            out.putParcelable(KEY_RIDE_DATA, Parcels.wrap(ride));
    }

    @Override
    public RestorableViewState<UpcomingRideView> restoreInstanceState(Bundle in) {
        boolean restored = false;
        if (in != null && in.containsKey(KEY_RIDE_DATA)) {
            ride = (UpcomingRide) Parcels.unwrap(in.getParcelable(KEY_RIDE_DATA));
            restored = true;
        }
        // A null bundle, or one without the key, returns null instead of this view state and
        // leaves the ride field unchanged.
        return restored ? this : null;
    }

    @Override
    public void apply(UpcomingRideView view, boolean retained) {
        // With no ride set, apply leaves the view untouched.
        if (ride != null) {
            view.showData(ride);
        }
    }
}
