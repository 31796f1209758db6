package com.valvaro.outstationv2.mvp.listing;

import java.io.IOException;

import i.d.c_2;

/**
 * IOException failures go to showError, and all other failures go to showEmpty.
 */
final class LandingErrorAction implements c_2 {
    private final LandingPresenter landingPresenter;

    private LandingErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static c_2 create(LandingPresenter landingPresenter) {
        return new LandingErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            if (th instanceof IOException) {
                this.landingPresenter.getView().showError((Throwable) th);
            } else {
                this.landingPresenter.getView().showEmpty((Throwable) th);
            }
        }
    }
}
