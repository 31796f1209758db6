/*
 * Keeps the flight listing and its two sort/filter sets so the listing screen can be restored.
 * Each of the three values is saved under its own public key only when non-null and is restored
 * independently, so any subset may come back. apply redraws only the listing. The default and
 * applied filters are not pushed to the view and are read back through their getters.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightListingData;
import com.valvaro.flightsv2.mvp.view.FlightListingView;

import org.parceler.Parcels;

public class FlightListViewState implements RestorableViewState<FlightListingView> {
    /**
     * These keys are public, so other code can read or write the same bundle entries. Renaming any
     * key stops bundles saved under the old name from restoring.
     */
    public static final String LIST_DATA_KEY = "flights_list_data";
    public static final String DEFAULT_FILTER_KEY = "flights_default_filter_data";
    public static final String APPLIED_FILTER_KEY = "flights_applied_filter_data";
    private static final String TAG = FlightListViewState.class.getSimpleName();

    private FlightListingData listingData;
    private FlightListSortFilterData defaultFilter;
    private FlightListSortFilterData appliedFilter;

    public void setListingData(FlightListingData listingData) {
        this.listingData = listingData;
    }

    public void setDefaultFilter(FlightListSortFilterData defaultFilter) {
        this.defaultFilter = defaultFilter;
    }

    public void setAppliedFilter(FlightListSortFilterData appliedFilter) {
        this.appliedFilter = appliedFilter;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        Logger.log(TAG, "saveInstanceState");
        if (listingData != null) {
            out.putParcelable(LIST_DATA_KEY, Parcels.wrap(listingData));
        }
        if (defaultFilter != null) {
            out.putParcelable(DEFAULT_FILTER_KEY, Parcels.wrap(defaultFilter));
        }
        if (appliedFilter != null) {
            out.putParcelable(APPLIED_FILTER_KEY, Parcels.wrap(appliedFilter));
        }
    }

    @Override
    public RestorableViewState<FlightListingView> restoreInstanceState(Bundle in) {
        Logger.log(TAG, "restoreInstanceState");
        // A null bundle returns null. Otherwise, any absent key leaves the matching field at its
        // current value rather than clearing it.
        if (in == null) {
            return null;
        }
        if (in.containsKey(LIST_DATA_KEY)) {
            this.listingData = Parcels.unwrap(in.getParcelable(LIST_DATA_KEY));
        }
        if (in.containsKey(DEFAULT_FILTER_KEY)) {
            this.defaultFilter = Parcels.unwrap(in.getParcelable(DEFAULT_FILTER_KEY));
        }
        if (in.containsKey(APPLIED_FILTER_KEY)) {
            this.appliedFilter = Parcels.unwrap(in.getParcelable(APPLIED_FILTER_KEY));
        }
        return this;
    }

    @Override
    public void apply(FlightListingView view, boolean retained) {
        Logger.log(TAG, "apply");
        // Nothing is shown when no listing was set or restored, even if filters exist.
        if (listingData != null) {
            view.showListing(listingData);
        }
    }

    /**
     * Returns whatever was last set or restored, which is null when neither happened.
     */
    public FlightListSortFilterData getAppliedFilter() {
        return appliedFilter;
    }

    public FlightListSortFilterData getDefaultFilter() {
        return defaultFilter;
    }

    public FlightListingData getListingData() {
        return listingData;
    }
}
