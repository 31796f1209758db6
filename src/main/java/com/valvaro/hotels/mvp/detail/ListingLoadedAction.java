/*
 * Success callback for a paged listing request. It casts the emitted value to listing data and
 * hands that page straight to the view's showListing.
 */
package com.valvaro.hotels.mvp.detail;

import com.valvaro.hotels.mvp.model.HotelListingData;

import rx.functions.Action1;

final class ListingLoadedAction implements Action1 {
    private final PagedHotelListingPresenter presenter;

    private ListingLoadedAction(PagedHotelListingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PagedHotelListingPresenter presenter) {
        return new ListingLoadedAction(presenter);
    }

    @Override
    public void call(Object data) {
        presenter.getView().showListing((HotelListingData) data);
    }
}
