/*
 * Contract for trip details. The view shows a trip, progress, network or cancel errors,
 * cancellation results and one or two action buttons. The presenter adds nothing to LcePresenter
 * typed on the trip details model.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationResponse;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;

import in.garmefen.mvp.lce.LceView;
import in.garmefen.mvp.lce.LcePresenter;

public interface OutstationV2TripDetailsContract {

    interface TripDetailsView extends LceView<OutstationV2TripDetailsModel> {

        void showEmptyDetails();

        void showNetworkError();

        void showProgress();

        void navigateBack();

        void showCancellation(OutstationV2BookingCancellationResponse cancellationData);

        void showCancelError(String errorMessage);

        void hideLoader();

        /** One action below the trip. */
        void showSingleCta();

        /** Two actions side by side. */
        void showMultipleCtas();
    }

    abstract class TripDetailsPresenter extends LcePresenter<TripDetailsView, OutstationV2TripDetailsModel> {
    }
}
