/*
 * Defines the flight list screen's Mosby MVP pair: a view that can show or hide loading and show
 * an error, and an abstract presenter whose one added operation is applyFilters.
 */
package com.valvaro.flightsv2.mvp.contract;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;

public interface FlightListContract
{
    public static interface FlightListView extends MvpView
    {
        void showLoading();

        void hideLoading();

        void showError(Throwable e);
    }

    public static abstract class FlightListPresenter extends MvpBasePresenter<FlightListView> {

        /**
         * FlightListPresenterImpl fetches fresh data for searchBox when either data argument is
         * null, and otherwise uses both as given.
         */
        public abstract void applyFilters(FlightListSortFilterData appliedData, FlightListSortFilterData savedData, FlightSearchBoxModel searchBox);
    }
}
