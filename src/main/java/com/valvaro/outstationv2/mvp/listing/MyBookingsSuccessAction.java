/*
 * Success callback for LandingPresenter.selectTab: with a view attached it shows the response
 * through showBookings only when it holds upcoming booking details, and otherwise reports "No
 * upcoming booking data" through showFetchError.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;

import rx.functions.Action1;

final class MyBookingsSuccessAction implements Action1 {
    private final LandingPresenter landingPresenter;

    private MyBookingsSuccessAction(LandingPresenter landingPresenter) {
        this.landingPresenter = landingPresenter;
    }

    public static Action1 create(LandingPresenter landingPresenter) {
        return new MyBookingsSuccessAction(landingPresenter);
    }

    @Override
    public void call(Object obj) {
        OutstationV2MyBookingsResponseModel outstationV2MyBookingsResponseModel = (OutstationV2MyBookingsResponseModel) obj;
        if (this.landingPresenter.getView() != null) {
            // The cityValidator check runs first, and because || stops as soon as that check is
            // true, upcomingBookingData.bookingDetailDataList is read only after the check passes;
            // an empty or null detail list counts as no data.
            if (this.landingPresenter.cityValidator.isBookingsEmpty(outstationV2MyBookingsResponseModel) || StringUtils.isEmptyList(outstationV2MyBookingsResponseModel.upcomingBookingData.bookingDetailDataList)) {
                this.landingPresenter.getView().showFetchError(new Throwable("No upcoming booking data"));
            } else {
                this.landingPresenter.getView().showBookings(outstationV2MyBookingsResponseModel);
            }
        }
    }
}
