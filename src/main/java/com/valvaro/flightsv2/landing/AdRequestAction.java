/*
 * Success callback for the ad-server subscription: it casts each emitted object to AdRequestData
 * and passes it to onAdDataReceived, which decides whether banners are fetched.
 */
package com.valvaro.flightsv2.landing;

import com.zalreto.dfp.model.AdRequestData;

final class AdRequestAction implements rx.functions.Action1 {
    private final FlightsLandingPresenter presenter;

    private AdRequestAction(FlightsLandingPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(FlightsLandingPresenter presenter) {
        return new AdRequestAction(presenter);
    }

    @Override
    public void call(Object object) {
        presenter.onAdDataReceived((AdRequestData) object);
    }
}
