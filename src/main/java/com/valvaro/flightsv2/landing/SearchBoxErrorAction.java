/*
 * Error callback for the config subscription: it casts the received object to Throwable and passes
 * it to onConfigError, which logs it and informs an attached view.
 */
package com.valvaro.flightsv2.landing;

final class SearchBoxErrorAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;

    private SearchBoxErrorAction(FlightsLandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter) {
        return new SearchBoxErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onConfigError((Throwable) object);
    }
}
