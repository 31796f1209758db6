package com.valvaro.bus.listeners;

import com.valvaro.bus.models.BusListingFilterData;

import java.util.List;
import java.util.Map;

/**
 * Host of the filter sheet: receives the price slider, the boarding and dropping point filters
 * and the applied filters.
 */
public interface ListingFilterCallback {
    void onSliderFilterChanged(BusListingFilterData.BusSliderFilter data);

    void onCheckBoxFilterChanged(BusListingFilterData.BusCheckBoxFilterData filterData);

    void onCheckBoxFilterCleared(BusListingFilterData.BusCheckBoxFilterData filterData);

    void onFilterResults(List<Map<String, List<String>>> filters, boolean isEmptyFilterApplied);
}
