package com.valvaro.bus.listeners;

import com.valvaro.bus.mvp.model.landing.BusSearchRequest;

/**
 * Told when a from/to city pair is picked (a recent route or a swap).
 */
public interface LandingSelectionCallback {
    void onLocationPairSelected(BusSearchRequest.TimedValue fromValue, BusSearchRequest.TimedValue toValue);
}
