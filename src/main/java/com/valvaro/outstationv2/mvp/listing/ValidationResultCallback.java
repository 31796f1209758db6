/*
 * Adapts an RxJava Action1 into ListingPresenter.handleValidationResult, so each emitted
 * validation response is handled with the presenter and car listing fixed at creation time.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ValidationResponseModel;

import rx.functions.Action1;

final class ValidationResultCallback implements Action1 {

    private final ListingPresenter presenter;
    private final OutstationV2CarListingData carListingData;

    private ValidationResultCallback(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        this.presenter = presenter;
        this.carListingData = carListingData;
    }

    public static Action1 create(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        return new ValidationResultCallback(presenter,carListingData);
    }

    @Override
    public void call(Object o) {
        // Because the interface is raw, a value of any type other than
        // OutstationV2ValidationResponseModel throws ClassCastException here.
        ListingPresenter.handleValidationResult(presenter, carListingData, (OutstationV2ValidationResponseModel) o);
    }


}
