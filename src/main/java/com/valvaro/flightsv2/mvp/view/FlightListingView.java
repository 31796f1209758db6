/*
 * Contract for a screen that loads, shows and fails with FlightListingData through its
 * load-content-error base. It also has separate calls for search results, plain and filtered
 * listings, error text, and sort changes or clears.
 */
package com.valvaro.flightsv2.mvp.view;

import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightListingData;
import in.garmefen.mvp.lce.LceView;

public interface FlightListingView extends LceView<FlightListingData> {

    void showSearchResults(FlightListingData data);

    void showListing(FlightListingData data);

    void showFilteredListing(FlightListingData data);

    void showError(String message);

    void onSortChanged(FlightListSortFilterData data);

    void onSortCleared(FlightListSortFilterData data);

}
