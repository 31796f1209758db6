package com.valvaro.outstationv2.mvp.listing;

import i.d.c_2;

/**
 * Booking fetch failures are sent directly to showFetchError.
 */
final class MyBookingsErrorAction implements c_2 {
    private final LandingPresenter landingPresenter;

    private MyBookingsErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static c_2 create(LandingPresenter landingPresenter) {
        return new MyBookingsErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showFetchError((Throwable) th);
        }
    }
}
