package com.valvaro.outstationv2.mvp.listing;

import i.d.c_2;

/**
 * Ride history failures are reported through the city error view.
 */
final class SearchErrorAction implements c_2 {
    private final LandingPresenter landingPresenter;

    private SearchErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static c_2 create(LandingPresenter landingPresenter) {
        return new SearchErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showCityError((Throwable) th);
        }
    }
}
