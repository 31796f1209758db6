package com.valvaro.outstationv2.mvp.listing;

import i.d.c_2;

/**
 * Suggested route failures are reported through showAdError, the same path used when no routes are
 * returned.
 */
final class SuggestedRoutesErrorAction implements c_2 {
    private final LandingPresenter landingPresenter;

    private SuggestedRoutesErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static c_2 create(LandingPresenter landingPresenter) {
        return new SuggestedRoutesErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showAdError((Throwable) th);
        }
    }
}
