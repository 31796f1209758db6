package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBookingItem;

/**
 * Callback for upcoming-booking items: one method receives the selected booking item, and the
 * other a retry request.
 */
public interface UpcomingBookingItemCallback {

    void onBookingSelected(FlightsLandingUpcomingBookingItem booking);

    void onRetry();

}
