/*
 * Success callback for LandingPresenter.loadByTimestamp: with a view attached, a wrapper that the
 * presenter's cityValidator reports as empty becomes a "No routes" error through showAdError, and
 * any other wrapper is passed to showSuggestedRoutes.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;

import rx.functions.Action1;

final class SuggestedRoutesAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private SuggestedRoutesAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new SuggestedRoutesAction(landingPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2SuggestedRouteModelWrapper outstationV2SuggestedRouteModelWrapper = (OutstationV2SuggestedRouteModelWrapper) obj;
        if (this.landingPresenter.getView() != null) {
            // Empty results share showAdError with request failures and with the invalid-value
            // case in loadByTimestamp, so the view has one error path for all three.
            if (this.landingPresenter.cityValidator.isSuggestedRoutesEmpty(outstationV2SuggestedRouteModelWrapper)) {
                this.landingPresenter.getView().showAdError(new Throwable("No routes"));
            } else {
                this.landingPresenter.getView().showSuggestedRoutes(outstationV2SuggestedRouteModelWrapper);
            }
        }
    }
}
