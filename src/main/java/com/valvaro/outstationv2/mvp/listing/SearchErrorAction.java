/*
 * Error callback for the ride history request in LandingPresenter.refreshLanding: the throwable is
 * shown through the view's showCityError, and is dropped when no view is attached.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private SearchErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new SearchErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showCityError((Throwable) th);
        }
    }
}
