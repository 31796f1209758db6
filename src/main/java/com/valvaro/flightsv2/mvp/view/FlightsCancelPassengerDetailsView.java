/*
 * Load-content-error view contract whose content is the cancellation passenger details response.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import in.garmefen.mvp.lce.LceView;

public interface FlightsCancelPassengerDetailsView extends LceView<FlightsCancelPassengerDetailsResponse> {
}
