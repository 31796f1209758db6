/*
 * View contract that receives loaded traveller details, or an error with its throwable and a
 * message to show.
 */
package com.valvaro.flightsv2.mvp.view;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.flightsv2.model.FlightTravellerDetails;

public interface FlightTravellerDetailsView extends MvpView {

    void showTravellerDetails(FlightTravellerDetails travellerDetails);

    void showError(Throwable throwable, String message);

}
