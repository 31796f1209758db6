/*
 * Callbacks for filter and sort data: the full wrapper, the filters given as a list of maps from a
 * key to its string values, and the sort result.
 */
package com.valvaro.hotels.listeners;

import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;

import java.util.List;
import java.util.Map;

public interface FilterSortListener {

    void onFilterSortLoaded(HotelFilterSortResponseWrapper wrapper);

    void onFiltersLoaded(List<Map<String, List<String>>> filters);

    void onSortLoaded(HotelFilterSortResponseWrapper wrapper);
}
