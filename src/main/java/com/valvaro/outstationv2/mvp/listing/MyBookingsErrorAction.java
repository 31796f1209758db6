/*
 * Error callback for LandingPresenter.selectTab: the throwable goes to the view's showFetchError,
 * the same method MyBookingsSuccessAction uses when no upcoming bookings arrive, and nothing
 * happens when no view is attached.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class MyBookingsErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private MyBookingsErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new MyBookingsErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showFetchError((Throwable) th);
        }
    }
}
