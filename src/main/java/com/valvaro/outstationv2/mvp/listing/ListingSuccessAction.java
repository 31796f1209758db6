/*
 * Rx success callback for the listing fetch. With a view attached, a null or empty listing goes to
 * handleListingResult, which picks the empty-state message, and a listing with cars goes straight
 * to showAnimatedData.
 */
package com.valvaro.outstationv2.mvp.listing;

import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;

import rx.functions.Action1;

final class ListingSuccessAction implements Action1 {

    private final ListingPresenter presenter;

    private ListingSuccessAction(final ListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(final ListingPresenter p) {
        return new ListingSuccessAction(p);
    }

    @Override
    public void call(final Object response) {
        final OutstationV2ListingResponseModel model = (OutstationV2ListingResponseModel) response;
        // Without an attached view, the response is dropped.
        if (presenter.isViewAttached()) {
            if (presenter.isEmpty(model)) {
                presenter.handleListingResult(model);
            } else {
                presenter.getView().showAnimatedData(model);
            }
        }
    }
}
