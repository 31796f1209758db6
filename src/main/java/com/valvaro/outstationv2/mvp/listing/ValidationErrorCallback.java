/*
 * Adapts an RxJava Action1 into ListingPresenter.handleValidationError, passing each error along
 * with the presenter and car listing captured by create.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;

import rx.functions.Action1;

final class ValidationErrorCallback implements Action1 {

    private final ListingPresenter presenter;
    private final OutstationV2CarListingData carListingData;

    private ValidationErrorCallback(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        this.presenter = presenter;
        this.carListingData = carListingData;
    }

    public static Action1 create(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        return new ValidationErrorCallback(presenter,carListingData);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 hands over an Object, so anything that is not a Throwable throws
        // ClassCastException at this cast.
        ListingPresenter.handleValidationError(presenter, carListingData, (Throwable) o);
    }

}
