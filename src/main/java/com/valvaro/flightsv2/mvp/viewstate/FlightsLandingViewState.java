/*
 * Saves and restores the upcoming booking shown on the landing screen. The booking is wrapped with
 * Parceler under bookingKey when present, and unwrapped from the same key on restore. apply passes
 * it to the view's showData.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.mvp.contract.LandingUpcomingBookingContract;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;

import org.parceler.Parcels;

public class FlightsLandingViewState implements RestorableViewState<LandingUpcomingBookingContract.LandingUpcomingBookingView> {

    private FlightsLandingUpcomingBooking booking;
    /**
     * This is an instance field rather than a constant, but its value never changes, so saved and
     * restored bundles share the same key.
     */
    private final String bookingKey = "key_booking_data";

    public FlightsLandingUpcomingBooking getBooking() {
        return booking;
    }

    public void setBooking(FlightsLandingUpcomingBooking booking) {
        this.booking = booking;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log((Object) "saveInsanceState");
        if (booking != null) {
            out.putParcelable(bookingKey, Parcels.wrap(booking));
        }
    }

    @Override
    public RestorableViewState<LandingUpcomingBookingContract.LandingUpcomingBookingView> restoreInstanceState(Bundle in) {
        Logger.log((Object) "restore view state");
        // The bundle must be non-null. Without the key, the current booking is kept and this view
        // state is still returned.
        if (in.containsKey(bookingKey)) {
            booking = Parcels.unwrap(in.getParcelable(bookingKey));
        }
        return this;
    }

    @Override
    public void apply(LandingUpcomingBookingContract.LandingUpcomingBookingView view, boolean retained) {
        Logger.log((Object) "view state apply");
        if (booking != null) {
            view.showData(booking);
        }
    }
}
