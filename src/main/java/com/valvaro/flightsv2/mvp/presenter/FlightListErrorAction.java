/*
 * Action1 that forwards the Throwable to FlightListPresenterImpl.handleError; applyFilters uses it
 * as the error callback when it loads sort and filter data.
 */
package com.valvaro.flightsv2.mvp.presenter;

import rx.functions.Action1;

final class FlightListErrorAction implements Action1 {

    private final FlightListPresenterImpl presenter;

    private FlightListErrorAction(FlightListPresenterImpl p) {
        presenter = p;
    }

    public static Action1 of(FlightListPresenterImpl p) {
        return new FlightListErrorAction(p);
    }

    @Override
    public void call(Object o) {
        presenter.handleError((Throwable) o);
    }
}
