/*
 * Success callback for the config subscription: it casts the emitted object to
 * FlightSearchBoxModel and passes it to onConfigLoaded, which lays out the landing sections and
 * starts the booking load.
 */
package com.valvaro.flightsv2.landing;

import com.valvaro.flightsv2.model.FlightSearchBoxModel;

final class SearchBoxModelAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;

    private SearchBoxModelAction(FlightsLandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter) {
        return new SearchBoxModelAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onConfigLoaded((FlightSearchBoxModel) object);
    }


}
