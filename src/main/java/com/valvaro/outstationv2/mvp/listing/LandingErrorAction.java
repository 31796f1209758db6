/*
 * Error callback for LandingPresenter.loadLandingData: with a view attached, an IOException goes
 * to showError and every other throwable goes to showEmpty; with no view the error is ignored.
 */
package com.valvaro.outstationv2.mvp.listing;

import java.io.IOException;

import rx.functions.Action1;

final class LandingErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private LandingErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new LandingErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            // The check is by type, so subclasses of IOException are treated the same way.
            if (th instanceof IOException) {
                this.landingPresenter.getView().showError((Throwable) th);
            } else {
                this.landingPresenter.getView().showEmpty((Throwable) th);
            }
        }
    }
}
