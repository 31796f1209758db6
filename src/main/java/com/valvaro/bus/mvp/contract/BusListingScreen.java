/*
 * Contract for a bus listing screen. The implementer shows a list of buses or a full listing
 * model, and controls the title, loading, refresh, empty state, sort and filter indicators. It
 * also holds the current BusListingRequest, which callers can update, save, read back or clear.
 * Getters return the source city, the passenger count, and the departure, features and price
 * filter objects used to build a request.
 */
package com.valvaro.bus.mvp.contract;

import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.BusTicketInfo;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

import java.util.List;

public interface BusListingScreen {

    void showBusList(List<BusTicketInfo> buses);

    void hideLoading();

    void showListing(BusListingModel listingModel);

    void setSortOption(int sortType);

    void updateRequest(BusListingRequest listingRequest);

    void saveRequest(BusListingRequest request);

    void setTitle(String text);

    void setFilterEnabled(boolean enabled);

    boolean isFilterVisible();

    void setEmptyState(boolean enabled);

    void setRefreshing(boolean enable);

    void showEmptyState();

    void hideEmptyState();

    void updateFilterTick();

    boolean isSortEnabled();

    void refreshList();

    BusListingRequest getRequest();

    String getSourceCity();

    BusListingFilterData.BusCheckBoxFilterData getDepartureCheckBoxFilter();

    BusListingFilterData.BusCheckBoxFilterData getFeaturesCheckBoxFilter();

    BusListingFilterData.BusSliderFilter getPriceSliderFilter();

    int getPassengerCount();

    void clearRequest();
}
