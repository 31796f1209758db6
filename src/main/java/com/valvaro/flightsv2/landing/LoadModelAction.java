/*
 * Rx success callback for the saved search box load that casts each emitted item to
 * FlightSearchBoxModel and hands it to FlightSearchPresenter.onPreferencesLoaded.
 */
package com.valvaro.flightsv2.landing;

import com.valvaro.flightsv2.model.FlightSearchBoxModel;

import rx.functions.Action1;

final class LoadModelAction implements Action1 {
    private final FlightSearchPresenter presenter;

    private LoadModelAction(FlightSearchPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(FlightSearchPresenter presenter) {
        return new LoadModelAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onPreferencesLoaded((FlightSearchBoxModel) o);
    }
}
