/*
 * Click handler that passes the bookings activity to BusHelper.openLanding. It is wired to the
 * error view's button when onCityNameChanged gets a non-blank city name.
 */
package com.valvaro.bus.mvp.activities;

import android.view.View;

import com.valvaro.bus.helper.BusHelper;

final class BookingsSupportListener implements View.OnClickListener {

    private final BusBookingsActivity activity;

    private BookingsSupportListener(BusBookingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BusBookingsActivity activity) {
        return new BookingsSupportListener(activity);
    }

    @Override
    public void onClick(View view) {
        BusHelper.openLanding(activity);
    }

}
