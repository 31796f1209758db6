/*
 * Success callback for LandingPresenter.fetchByCoordinates: with a view attached it ends the
 * progress state, then checks the returned city with the presenter's cityValidator and shows it,
 * or reports an "Invalid city" error when the check fails.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;

import rx.functions.Action1;

final class CitySelectAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private CitySelectAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new CitySelectAction(landingPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2CityModel outstationV2CityModel = (OutstationV2CityModel) obj;
        // With no view attached the result is dropped and the progress state is left as it was.
        if (this.landingPresenter.getView() != null) {
            this.landingPresenter.getView().hideProgress();
            if (this.landingPresenter.cityValidator.isValidCity(outstationV2CityModel)) {
                this.landingPresenter.getView().showCity(outstationV2CityModel);
            } else {
                this.landingPresenter.getView().showLandingError(new Throwable("Invalid city"));
            }
        }
    }
}
