/*
 * Click handler that makes the bookings activity's current presenter call loadData(false). It is
 * set as the error view's button action when onCityNameChanged gets a blank city name.
 */
package com.valvaro.bus.mvp.activities;

import android.view.View;

final class BookingsEmptyRetryListener implements View.OnClickListener {

    private final BusBookingsActivity activity;

    private BookingsEmptyRetryListener(BusBookingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BusBookingsActivity activity) {
        return new BookingsEmptyRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.currentPresenter().loadData(false);
    }

}
