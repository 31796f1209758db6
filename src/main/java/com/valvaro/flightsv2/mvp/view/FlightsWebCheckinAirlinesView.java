/*
 * An LceView over FlightsWebCheckinAirlinesModel that declares no methods of its own.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;

import in.garmefen.mvp.lce.LceView;

public interface FlightsWebCheckinAirlinesView extends LceView<FlightsWebCheckinAirlinesModel> {


}
