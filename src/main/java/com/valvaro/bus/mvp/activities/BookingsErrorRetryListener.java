/*
 * Click handler that makes the bookings activity's current presenter call loadData(false). It is
 * set as the error view's button action in the activity's showEmpty path.
 */
package com.valvaro.bus.mvp.activities;

import android.view.View;

final class BookingsErrorRetryListener implements View.OnClickListener {

    private final BusBookingsActivity activity;

    private BookingsErrorRetryListener(BusBookingsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(BusBookingsActivity activity) {
        return new BookingsErrorRetryListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.currentPresenter().loadData(false);
    }

}
