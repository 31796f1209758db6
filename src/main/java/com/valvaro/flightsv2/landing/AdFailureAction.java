/*
 * Error callback for the banner fetch started in onAdDataReceived; it casts the object to
 * Throwable and routes it to the presenter's onLoadError, not onAdError.
 */
package com.valvaro.flightsv2.landing;

final class AdFailureAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;

    private AdFailureAction(FlightsLandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter) {
        return new AdFailureAction(presenter);
    }

    @Override
    public void call( Object object) {
        presenter.onLoadError((Throwable) object);
    }
}
