/*
 * Success callback for LandingPresenter.loadLandingData: with a view attached it asks the
 * presenter's cityValidator whether the model is empty, shows plain content if it is, and
 * otherwise passes the model to the landing view's showLandingData.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.contract.OutstationV2LandingContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;

import rx.functions.Action1;

final class LandingSuccessAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private LandingSuccessAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new LandingSuccessAction(landingPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2LandingDataModel outstationV2LandingDataModel = (OutstationV2LandingDataModel) obj;
        if (this.landingPresenter.getView() != null) {
            // An empty result reports no error; it only calls showContent.
            if (this.landingPresenter.cityValidator.isLandingDataEmpty(outstationV2LandingDataModel)) {
                this.landingPresenter.getView().showContent();
            } else {
                ((OutstationV2LandingContract.LandingView) this.landingPresenter.getView()).showLandingData(outstationV2LandingDataModel);
            }
        }
    }
}
