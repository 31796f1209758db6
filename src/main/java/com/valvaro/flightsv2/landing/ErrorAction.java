/*
 * Rx error callback for the saved search box load; it casts what it receives to Throwable and
 * hands it to FlightSearchPresenter.onPreferencesError.
 */
package com.valvaro.flightsv2.landing;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private final FlightSearchPresenter presenter;

    private ErrorAction(FlightSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FlightSearchPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onPreferencesError((Throwable) o);
    }
}
