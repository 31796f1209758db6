package com.valvaro.bus.listeners;

import com.valvaro.bus.mvp.model.landing.BusFilterModel;

/**
 * Told when a quick filter of the search form is toggled.
 */
public interface LandingFilterCallback {
    void onFilterModelChanged(BusFilterModel filterModel);
}
