/*
 * Action1 that casts the emitted value to FlightListSortFilterData and passes it to
 * FlightListPresenterImpl.applyAndRefresh; applyFilters uses it as the success callback for the
 * sort and filter fetch.
 */
package com.valvaro.flightsv2.mvp.presenter;

import com.valvaro.flightsv2.model.FlightListSortFilterData;

import rx.functions.Action1;

final class SortFilterSuccessAction implements Action1 {

    private final FlightListPresenterImpl presenter;

    private SortFilterSuccessAction(FlightListPresenterImpl p) {
        presenter = p;
    }

    public static Action1 of(FlightListPresenterImpl p) {
        return new SortFilterSuccessAction(p);
    }

    @Override
    public void call(Object o) {
        presenter.applyAndRefresh((FlightListSortFilterData) o);
    }
}
