package com.valvaro.outstationv2.mvp.listing;

import i.d.c_2;

/**
 * Banner fetch failures are shown through the route error view.
 */
final class BannerErrorAction implements c_2 {
    private final LandingPresenter landingPresenter;

    private BannerErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static c_2 create(LandingPresenter landingPresenter) {
        return new BannerErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showRouteError((Throwable) th);
        }
    }
}
