/*
 * Single-method listener that is handed the chosen FilterOptionItem when its data changes.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FilterOptionItem;

public interface FlightDataListener {

    void onDataChanged(FilterOptionItem selectedOption);
}
