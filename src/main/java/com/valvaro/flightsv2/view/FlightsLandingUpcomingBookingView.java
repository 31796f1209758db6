/*
 * An LceView over FlightsLandingUpcomingBooking that adds a count display and three separate error
 * callbacks, each given the Throwable behind it.
 */
package com.valvaro.flightsv2.view;

import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;

import in.garmefen.mvp.lce.LceView;

public interface FlightsLandingUpcomingBookingView extends LceView<FlightsLandingUpcomingBooking> {

    void showCount(int count);

    void showLoadError(Throwable e);

    void showRetryError(Throwable e);

    void showNetworkError(Throwable e);
}
