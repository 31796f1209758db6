/*
 * Load-content-error view contract whose content is the cancellation modes model.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import in.garmefen.mvp.lce.LceView;

public interface FlightsCancelModesView extends LceView<FlightsCancelModesModel> {
}
