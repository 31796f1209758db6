/*
 * Error callback for LandingPresenter.loadByTimestamp: a failed suggested-routes request is passed
 * to the view's showAdError, the same method used for an empty result, unless no view is attached.
 */
package com.valvaro.outstationv2.mvp.listing;

import rx.functions.Action1;

final class SuggestedRoutesErrorAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private SuggestedRoutesErrorAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new SuggestedRoutesErrorAction(landingPresenter);
    }

    @Override
    public void call(Object th) {
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().showAdError((Throwable) th);
        }
    }
}
