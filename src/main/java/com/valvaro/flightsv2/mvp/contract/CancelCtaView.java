/*
 * View contract with one method that takes a list of FlightsCancelCTA items to show.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FlightsCancelCTA;

import java.util.List;

public interface CancelCtaView {

    void showCancelCtas(List<FlightsCancelCTA> cancelCTAList);

}
