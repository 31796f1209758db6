/*
 * An LceView over FlightDetails that adds one method handing the view a FlightDetails to show.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightDetails;

import in.garmefen.mvp.lce.LceView;

public interface FlightDetailsView extends LceView<FlightDetails> {

    void showFlightDetails(FlightDetails fd);
}
