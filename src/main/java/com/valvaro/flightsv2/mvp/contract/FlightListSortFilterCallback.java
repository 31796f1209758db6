/*
 * Callback for sort and filter changes; every method receives a FlightListSortFilterData, and the
 * two filter methods also pass the changed filters, either as search-box Filter objects or as
 * integer ids.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import java.util.List;

public interface FlightListSortFilterCallback {

    void onSortChanged(FlightListSortFilterData data);

    void onFiltersChanged(List<FlightSearchBoxModel.Filter> filters, FlightListSortFilterData data);

    void onSortCleared(FlightListSortFilterData data);

    void onFilterIdsChanged(List<Integer> filterIds, FlightListSortFilterData data);

}
