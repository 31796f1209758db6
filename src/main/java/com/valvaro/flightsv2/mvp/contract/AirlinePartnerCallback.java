/*
 * Single-method callback that receives the AirlinePartner passed as the selection.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.AirlinePartner;

public interface AirlinePartnerCallback {

    void onAirlineSelected(AirlinePartner selected);

}
