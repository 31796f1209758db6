/*
 * Error callback for the ad banner request started in LandingPresenter.requestAd: it hands the
 * throwable to the view's showRouteError, and does nothing when no view is attached.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class BannerErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private BannerErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new BannerErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showRouteError((Throwable) th);
        }
    }
}
