/*
 * Error callback for LandingPresenter.fetchByCoordinates: when a view is attached it ends the
 * progress state before passing the throwable to showLandingError, in the same order
 * CitySelectAction uses on success.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class CitySelectErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private CitySelectErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new CitySelectErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().hideProgress();
            this.landingPresenter.getView().showLandingError((Throwable) th);
        }
    }
}
