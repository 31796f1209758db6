/*
 * Contract for reporting which search-box item was picked and where.
 */
package com.valvaro.flightsv2.fragment;

import com.valvaro.flightsv2.model.FlightSearchBoxModel;

public interface FlightSearchBoxItemListener {
    void onItemSelected(FlightSearchBoxModel flightCalendarRequest, int position);
}
