/*
 * Adapts the error channel of the ad-server subscription: the RxJava callback casts the received
 * object to Throwable and hands it to the presenter's onAdError.
 */
package com.valvaro.flightsv2.landing;

final class AdErrorAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;

    private AdErrorAction(FlightsLandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter) {
        return new AdErrorAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onAdError((Throwable) object);
    }

}
