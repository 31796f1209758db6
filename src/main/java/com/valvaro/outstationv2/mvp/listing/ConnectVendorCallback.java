/*
 * Adapts an RxJava Action1 into a call to ListingPresenter.handleVendorConnection. It binds the
 * presenter and car listing given to create, so each emitted value is handled with that same pair.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;

import rx.functions.Action1;

final class ConnectVendorCallback implements Action1 {

    private final ListingPresenter presenter;
    private final OutstationV2CarListingData carListingData;

    private ConnectVendorCallback(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        this.presenter = presenter;
        this.carListingData = carListingData;
    }

    public static Action1 create(ListingPresenter presenter, OutstationV2CarListingData carListingData) {
        return new ConnectVendorCallback(presenter,carListingData);
    }

    @Override
    public void call(Object o) {
        // The raw Action1 takes Object, so a value that is not an OutstationV2ConnectVendorModel
        // fails here with ClassCastException.
        ListingPresenter.handleVendorConnection(presenter, carListingData, (OutstationV2ConnectVendorModel) o);
    }


}
